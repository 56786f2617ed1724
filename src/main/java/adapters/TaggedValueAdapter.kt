/*
 * Reads and writes AlertData, which is a required type name string plus an optional AlertDetails
 * object decoded by AlertResultAdapter.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AlertData
import app.graphql4.AlertDetails

object TaggedValueAdapter : Adapter<AlertData> {
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertData {
        var typename0: String? = null
        var alert0: AlertDetails? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Here the type name is read like any other field, with no rewind, unlike the
                // two-pass adapters.
                0 -> typename0 = StringAdapter.fromJson(reader, customScalarAdapters)
                // The nested object is buffered through obj(true) and may be null.
                1 -> alert0 = AlertResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing type name throws NullPointerException, while a missing alert is left null.
        return AlertData(typename0!!, alert0)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertData) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name(TypedItemAdapter.decrypt(""))
        AlertResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
    }
}
