/*
 * Reads and writes the alert fragment, an object with five optional fields: two nested objects
 * read through buffered adapters, one string, and two nested objects read through streaming
 * adapters. fromJson matches each key against fieldNames and dispatches on its index. toJson
 * writes all five keys in that same index order, with null values written as JSON null. The list,
 * the when branches and the index markers must therefore stay aligned.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

object AlertFieldsAdapter: Adapter<AlertFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
        var title: AlertFields.Title? = null
        var body: AlertFields.Message? = null
        var tag: String? = null
        var headline: AlertFields.DismissAction? = null
        var action: AlertFields.SecondaryAction? = null

        // Any key that is never read leaves its field null, and a repeated key overwrites the
        // earlier value. Any result outside 0..4 ends the loop.
        fromJson@ while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) buffers the nested object so its adapter can rewind and read it twice,
                // as ActionTextAdapter does, while obj() reads it in one forward pass.
                0 -> title = AlertDetailAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> body = AlertSummaryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> headline = HeadlineAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> action = AlertHeaderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@fromJson
            }
        }

        // The local names differ from the properties: tag fills errorCode, headline fills
        // dismissAction and action fills secondaryAction.
        return AlertFields(
            title = title,
            message = body,
            errorCode = tag,
            dismissAction = headline,
            secondaryAction = action
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {

        writer.name(AlertItemAdapter.decodeString("")) // 0
        AlertDetailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)

        writer.name(AlertItemAdapter.decodeString(StringTable.get(9727))) // 1
        AlertSummaryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)

        writer.name(AlertItemAdapter.decodeString("")) // 2
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)

        writer.name(AlertItemAdapter.decodeString("")) // 3
        HeadlineAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)

        writer.name(AlertItemAdapter.decodeString("")) // 4
        AlertHeaderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)

    }

    const val version = 8
    /**
     * A key's position in this list is the index selectName returns, so reordering it changes
     * which property each key fills.
     */
    private val fieldNames = listOf(
        AlertItemAdapter.decodeString("")
        ,
        AlertItemAdapter.decodeString(StringTable.get(9727))
        ,
        AlertItemAdapter.decodeString("")
        ,
        AlertItemAdapter.decodeString("")
        ,
        AlertItemAdapter.decodeString("")
        
    )
}
