/*
 * Converts an AlertFieldsData to and from JSON. fromJson scans for the single selected string
 * field and requires it, then rewinds so that AlertFieldsAdapter parses the same object from its
 * start. toJson writes that string and then the fields AlertFieldsAdapter emits.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import app.graphql4.AlertFieldsData

object AlertFragmentAdapter : Adapter<AlertFieldsData> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFieldsData {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(typename != null) { StringDecoder3.decrypt("") }

        // Rewinding returns the reader to the start of the current object, so AlertFieldsAdapter
        // sees every field, including the one the loop above already consumed.
        reader.rewind()
        val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)
        return AlertFieldsData(typename, alertFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFieldsData) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }

    const val ADAPTER_VERSION = 8
}
