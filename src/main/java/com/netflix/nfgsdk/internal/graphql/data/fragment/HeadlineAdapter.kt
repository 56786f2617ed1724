/*
 * Reads and writes the dismiss action, an object whose only field is a label decoded by
 * AlertItemAdapter. fromJson loops over the keys, filling label on index 0 and stopping on any
 * other result, so a missing key yields a DismissAction with a null label.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object HeadlineAdapter : Adapter<AlertFields.DismissAction> {
    private val fieldNames = listOf(
        AlertItemAdapter.decodeString(StringTable.get(9726))
    )
    const val version = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AlertFields.DismissAction {
        var label: AlertFields.Label? = null

        fromJson@ while (true) {
            label =
                when (reader.selectName(fieldNames)) {
                    // obj(true) buffers the label object, which lets AlertItemAdapter rewind over
                    // it.
                    0 ->
                        AlertItemAdapter.obj(
                            true,
                        ).nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                    else -> break@fromJson
                }
        }

        return AlertFields.DismissAction(
            label = label,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlertFields.DismissAction,
    ) {
        // The key is written even when label is null, and nullable() then emits JSON null.
        writer.name(AlertItemAdapter.decodeString(StringTable.get(9726))) // 0
        AlertItemAdapter.obj(
            true,
        ).nullable().toJson(
            writer,
            customScalarAdapters,
            value.label,
        )
    }
}
