/*
 * Reads and writes a SnapshotRef by pairing the object's type name with an envelope that
 * EnvelopeAdapter parses from the same JSON object. Unlike the conditional adapters, it parses the
 * envelope whatever the name is.
 */
package adapters

import app.graphql5.EnvelopeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.SnapshotRef

// Adapter that reads an entity's type name and delegates the rest to the envelope fragment
object ItemWithFragmentAdapter : Adapter<SnapshotRef> {

    private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotRef {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        check(typename != null) { StringDecoder3.decrypt("") }

        // The rewind is required because the loop has already consumed the name field, and
        // EnvelopeAdapter must start reading from the object's first field.
        reader.rewind()
        val defragmentedObject = EnvelopeAdapter.fromJson(reader, customScalarAdapters)
        return SnapshotRef(typename, defragmentedObject)
    }

    /**
     * The envelope's fields follow the name inside the same enclosing object, which the caller
     * must have opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotRef) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
        EnvelopeAdapter.toJson(writer, customScalarAdapters, value.getSnapshot())
    }

    const val ADAPTER_VERSION = 8
}
