/*
 * Converts a Label1 value to and from JSON in two passes. fromJson first scans the object for its
 * single listed name to get the type name. It then rewinds and hands the whole object to
 * TitleEntityAdapter for the localized string fields. toJson writes the type name and then lets
 * TitleEntityAdapter add its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql5.TitleEntityAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionTextAdapter : Adapter<AlertFields.Label1> {
    private val fieldNames = listOf(
        AlertItemAdapter.decodeString(""),
    )
    const val version = 8

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AlertFields.Label1 {
        var typeName: String? = null

        fromJson@ while (true) {
            typeName =
                when (reader.selectName(fieldNames)) {
                    0 ->
                        StringAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                    else -> break@fromJson
                }
        }

        // A missing type name stops decoding here with IllegalStateException, before the rewind,
        // so no Label1 is ever built without one.
        typeName ?: throw IllegalStateException(AlertItemAdapter.decodeString(""))
        // Read the same object again for the localized string fields
        reader.rewind()

        val localizedFields = TitleEntityAdapter.fromJson(reader, customScalarAdapters)

        return AlertFields.Label1(
            __typename = typeName,
            localizedStringFields = localizedFields,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlertFields.Label1,
    ) {
        writer.name(AlertItemAdapter.decodeString(""))
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename,
        )
        // There is no beginObject or endObject here, so these fields land in the object opened by
        // the wrapper, such as obj(), that calls this adapter.
        TitleEntityAdapter.toJson(
            writer,
            customScalarAdapters,
            value.localizedStringFields,
        )
    }
}
