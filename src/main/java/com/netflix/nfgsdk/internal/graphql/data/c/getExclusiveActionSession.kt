/*
 * Reads and writes a three-level JSON response using Apollo adapters. set reads the required
 * "registerPushConsent" object through getMetric. getMetric reads an optional "infos" array, and
 * CompositeMetrics reads each element of that array, where each element holds an optional
 * "success" boolean. Each fromJson keeps looping over selectName until it gets a result other than
 * 0, then builds its model; each toJson writes the same field name followed by the nested value.
 * The obj() wrappers open and close the nested JSON objects, so the inner adapters only read or
 * write fields inside an object that is already open.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException

object getExclusiveActionSession {
	/**
	 * Top-level adapter: if "registerPushConsent" never appears, missingField throws instead of
	 * returning a model.
	 */
	object set : Adapter<com.netflix.nfgsdk.internal.graphql.data.readNumber.putMetric> {
		val RESPONSE_NAMES: List<String> = listOf("registerPushConsent")
		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.readNumber.putMetric {
			var registerPushConsent: com.netflix.nfgsdk.internal.graphql.data.readNumber.set? = null
			while(true) {
				// selectName gives 0 only for "registerPushConsent", and any other result ends the
				// loop. A key that appears twice is read twice, and the later value overwrites the
				// earlier one.
				when(reader.selectName(RESPONSE_NAMES)) {
					0 ->
						registerPushConsent=
								getMetric.obj().fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return com.netflix.nfgsdk.internal.graphql.data.readNumber.putMetric(
			registerPushConsent ?: missingField(reader, "registerPushConsent")
			)
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.readNumber.putMetric) {
					writer.name("registerPushConsent")
					getMetric.obj().toJson(writer, customScalarAdapters,
							value.diff())

		}

	}

	object getMetric : Adapter<com.netflix.nfgsdk.internal.graphql.data.readNumber.set> {
		val RESPONSE_NAMES: List<String> = listOf("infos")
		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.readNumber.set {
			// Both the list and its elements may be null. The outer nullable() accepts "infos":
			// null, and the nullable() before list() accepts null entries. So [{"success":true},
			// null] reads as a two-item list whose second item is null.
			var infos: List<com.netflix.nfgsdk.internal.graphql.data.readNumber.getMetric?>? =
					null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					0 ->
						infos=
								CompositeMetrics.obj().nullable().list().nullable().fromJson(reader,
										customScalarAdapters)
					else -> break
				}
			}
			return com.netflix.nfgsdk.internal.graphql.data.readNumber.set(
			infos
			)
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.readNumber.set) {
					writer.name("infos")
					CompositeMetrics.obj().nullable().list().nullable().toJson(writer,
							customScalarAdapters, value.diff())

		}

	}

	object CompositeMetrics : Adapter<com.netflix.nfgsdk.internal.graphql.data.readNumber.getMetric> {
		val RESPONSE_NAMES: List<String> = listOf("success")
		@Throws(IOException::class)
		override fun fromJson(reader: JsonReader,
				customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.readNumber.getMetric {
			// Stays null when "success" is missing or JSON null, because no missingField check
			// applies here, unlike registerPushConsent.
			var success: Boolean? = null
			while(true) {
				when(reader.selectName(RESPONSE_NAMES)) {
					0 ->
						success= NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
					else -> break
				}
			}
			return com.netflix.nfgsdk.internal.graphql.data.readNumber.getMetric(
			success
			)
		}

		@Throws(IOException::class)
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
			value: com.netflix.nfgsdk.internal.graphql.data.readNumber.getMetric) {
					writer.name("success")
					NullableBooleanAdapter.toJson(writer, customScalarAdapters,
							value.set())

		}

	}

}
