/*
 * Reads and writes the response of a privacy-setting update whose result type is told apart by
 * __typename. putMetric reads the required top-level field through set, wrapped with obj(true),
 * which buffers the whole object so that set can rewind and read it again. set first finds
 * __typename, then for each matching type name re-reads the object: CompositeMetrics reads the
 * success shape, which has a required "setting" string, and diff reads the error shape, which has
 * an optional "description". On write, set emits __typename and then the fields of each non-null
 * fragment into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import java.io.IOException

object getExclusiveSession {
	object putMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.diff> {
		val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_updatePrivacySetting")
		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.diff {
			var n_ngpPlayerPrivacy_updatePrivacySetting:
					com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.set? =
					null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					// The buffered wrapper from obj(true) is what makes the reader.rewind() calls
					// in set.fromJson possible, since a reader working straight off the stream
					// cannot go back to the start of the object.
					0 ->
						n_ngpPlayerPrivacy_updatePrivacySetting=
								set.obj(true).fromJson(reader,
									customScalarAdapters)
					else -> break
				}
			}
			return com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.diff(
			n_ngpPlayerPrivacy_updatePrivacySetting
					?: missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting"))
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.diff) {
				writer.name("ngpPlayerPrivacy_updatePrivacySetting")
						set.obj(true).toJson(writer,
								customScalarAdapters, value.diff())

			}

	}

	object set : Adapter<com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.set> {
		val RESPONSE_NAMES: List<String> = listOf("__typename")
		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.set {
			var __typename: String? = null
			var onNGPPlayerPrivacy_UpdatePrivacySettingSuccess:
					com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.CompositeMetrics? = null
			var onNGPPlayerPrivacy_UpdatePrivacySettingError:
					com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.putMetric? = null
			while(true) {
				// Only __typename is picked out on this first pass. selectName skips every other
				// field, and the fragment adapters read those fields after each rewind.
				when(reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename= StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			// With no __typename, no fragment can be chosen, so check throws IllegalStateException
			// and parsing stops.
			check(__typename!=null) {
				"__typename was not found"
			}
			// Each matching fragment re-reads the same object from the start
			if(possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(
			customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
				// Reached only when evaluate finds __typename among the listed names. For example,
				// "__typename":"NGPPlayerPrivacy_UpdatePrivacySettingError" skips this block and
				// fills only the error fragment, leaving the success fragment null.
				reader.rewind()
				onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=
						CompositeMetrics.fromJson(reader, customScalarAdapters)
			}
			if(possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(
			customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
				reader.rewind()
				onNGPPlayerPrivacy_UpdatePrivacySettingError=
						diff.fromJson(reader, customScalarAdapters)
			}
			return com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.set(
			__typename,
			onNGPPlayerPrivacy_UpdatePrivacySettingSuccess,
			onNGPPlayerPrivacy_UpdatePrivacySettingError
			)
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.set) {
				writer.name("__typename")
				StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
				// Fragments are written without a name or braces of their own, so their fields
				// land next to __typename in the object that obj(true) opened in putMetric.toJson.
				// A null fragment writes nothing.
				if(value.putMetric() != null) {
					CompositeMetrics.toJson(writer, customScalarAdapters, value.putMetric()!!)
				}
				if(value.diff() != null) {
					diff.toJson(writer, customScalarAdapters, value.diff()!!)
				}
		}

	}

	object diff : Adapter<com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.putMetric> {
		val RESPONSE_NAMES: List<String> = listOf("description")
		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.putMetric {
			// Stays null when "description" is absent or JSON null, since no missingField check
			// applies to it.
			var description: String? = null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					0 ->
						description= NullableStringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.putMetric(
			description
			)
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.putMetric) {
					writer.name("description")
					NullableStringAdapter.toJson(writer, customScalarAdapters,
							value.diff())

				}

	}

	object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.CompositeMetrics> {
		val RESPONSE_NAMES: List<String> = listOf("setting")

		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
				com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.CompositeMetrics {
			// "setting" is required: if an object matched as the success type has no setting,
			// missingField throws.
			var setting: String? = null
			while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> setting = StringAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.CompositeMetrics(
			setting ?: missingField(reader, "setting")
			)
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.getBatteryIntent.CompositeMetrics) {
				writer.name("setting")
				StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

		}

	}

}
