/*
 * Reads an ActionWrapper in two passes over the same JSON object. The first pass reads the type
 * name string, and after a rewind the second reads the full object through NodeAdapter. toJson
 * writes the type name and then lets NodeAdapter add its fields to the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SummaryAdapter2 : Adapter<ActionWrapper> {
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActionWrapper {
    var actionId: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          actionId = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    // A missing type name stops the read with an IllegalStateException before any rewind happens.
    if (actionId == null) {
      throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())
    }
    // Read the same object again from its start for the nested fields.
    reader.rewind()
    val item = NodeAdapter.fromJson(reader, customScalarAdapters)

    return ActionWrapper(
      __typename = actionId,
      anyAction = item,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionWrapper,
  ): Unit {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No braces are written between the two calls, so NodeAdapter's pairs land in the same object
    // as the type name.
    NodeAdapter.toJson(writer, customScalarAdapters, value.anyAction)
  }
}
