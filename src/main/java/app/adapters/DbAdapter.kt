/*
 * Serializes a LabeledCount into JSON but cannot deserialize one. toJson writes three name/value
 * pairs in a fixed order: name and label through StringAdapter, and count through IntAdapter
 * between them. fromJson throws the error built by AdapterErrors.readNotSupported.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.LabeledCount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed._u6e8u6e6u6e4

object DbAdapter : Adapter<LabeledCount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabeledCount {
        throw AdapterErrors.readNotSupported(reader, c1_2.xek(""), customScalarAdapters, c1_2.xek(""), c1_2.xek(""))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabeledCount) {
        // No beginObject or endObject call is made here, so the writer must already be inside a
        // JSON object, for example one opened by an obj() wrapper around this adapter.
        writer.name(c1_2.xek(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(c1_2.xek(_u6e8u6e6u6e4.`_۟ۦۥ`(7336)))
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name(c1_2.xek(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.label)

    }
}
