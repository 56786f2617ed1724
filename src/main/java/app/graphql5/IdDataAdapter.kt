/*
 * Maps an Identifier to and from a JSON object with one required string field. The field's name is
 * decoded from StringTable entry 7790 for both reading and writing, so the two directions stay in
 * step.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

public object IdDataAdapter : Adapter<Identifier> {
  private val fieldNames: List<String> = listOf(StringDecoder.decode(StringTable.lookup(7790)))

  public override fun fromJson(
    reader: JsonReader,
    customAdapter: CustomScalarAdapters,
  ): Identifier {
    var id: String? = null

    // Reading stops on any selectName result other than 0, and a repeated field overwrites id.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = StringAdapter.fromJson(reader, customAdapter)
        else -> break
      }
    }
    // If the field never appeared, id is still null and the !! throws NullPointerException.
    return Identifier(id = id!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customAdapter: CustomScalarAdapters,
    `value`: Identifier,
  ) {
    writer.name(StringDecoder.decode(StringTable.lookup(7790)))
    StringAdapter.toJson(writer, customAdapter, value.id)
  }
}
