/*
 * Reads and writes EntityConnectionHolder from one object holding a typename plus fields read by
 * IntListRefAdapter. fromJson scans for the typename into pageableId, then rewinds so
 * IntListRefAdapter reads the whole object from its start. Unlike a conditional sub-object, that
 * part is always read. writeValue writes the typename, then the IntListRefAdapter output.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitledValueAdapter : Adapter<EntityConnectionHolder> {
    private val TYPENAME_LIST = listOf(
        StringDecoder.decode("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityConnectionHolder {
        var pageableId: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_LIST)) {
                0 -> pageableId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing typename throws IllegalStateException before anything else is parsed.
        checkNotNull(
            pageableId,
            { StringDecoder.decode("").toString() })
        reader.rewind()
        var featureType = IntListRefAdapter.fromJson(reader, customScalarAdapters)
        return EntityConnectionHolder(pageableId, featureType)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityConnectionHolder) {
        writer.name(StringDecoder.decode(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // This adapter writes no name before this call.
        IntListRefAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityConnectionHolder) {
        writeValue(writer, customScalarAdapters, value)
    }


}
