/*
 * Converts ConsentFields and its Label to and from Apollo JSON. ConsentFieldsAdapter matches names
 * against a fixed list, gathers values into nullables and then builds the object, failing through
 * missingField when a required field is absent. LabelAdapter reads __typename, rewinds the
 * buffered label object and lets ValueFieldAdapter.ValueAdapter read value from that same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ConsentFieldsAdapters {
    object ConsentFieldsAdapter : Adapter<ConsentFields> {
        /**
         * The position in this list is the index that selectName returns, so the when branches 0
         * to 3 depend on this order.
         */
        val CONSENT_FIELD_NAMES: List<String> = listOf("consentKey", "required", "label", "isPreChecked")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentFields {
            var consentKey: String? = null
            var required: Boolean? = null
            var label: ConsentFields.Label? = null
            var isPreChecked: Boolean? = null
            while (true) {
                // Any result other than 0 to 3, including the end of the object, stops the loop; a
                // repeated name simply overwrites the earlier value.
                when (reader.selectName(CONSENT_FIELD_NAMES)) {
                    0 -> consentKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the label object, which is what lets LabelAdapter rewind
                    // it; nullable() accepts a JSON null and yields null.
                    2 -> label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> isPreChecked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only label may be absent; for example, a payload without required fails here even if
            // the other three fields were read.
            return ConsentFields(
                consentKey = consentKey ?: missingField(reader, "consentKey"),
                required = required ?: missingField(reader, "required"),
                label = label,
                isPreChecked = isPreChecked ?: missingField(reader, "isPreChecked"),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConsentFields,
        ) {
            writer.name("consentKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)
            writer.name("required")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
            writer.name("label")
            // The obj wrapper writes the label's braces, so LabelAdapter writes only the fields
            // inside them.
            LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
            writer.name("isPreChecked")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreChecked)
        }

        const val VERSION: Int = 8
    }

    object LabelAdapter : Adapter<ConsentFields.Label> {
        val FIELD_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsentFields.Label {
            var __typename: String? = null
            while (reader.selectName(FIELD_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The fragment fields are read from the same object, so go back to its start
            reader.rewind()
            val locValue = ValueFieldAdapter.ValueAdapter.fromJson(reader, customScalarAdapters)
            return ConsentFields.Label(
                __typename = __typename ?: missingField(reader, "__typename"),
                locValue = locValue,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ConsentFields.Label,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes value into the same label object right after __typename, mirroring how
            // fromJson reads both from one object.
            ValueFieldAdapter.ValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
        }

        const val VERSION: Int = 8
    }
}
