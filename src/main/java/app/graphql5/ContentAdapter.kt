/*
 * Converts a NamedNode to and from JSON. fromJson matches each incoming key against three names,
 * reads the value with that field's adapter, and then builds the node. toJson writes the same
 * three keys in the same order. The image and link fields go through nested object adapters
 * created with obj(true).
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ContentAdapter : Adapter<NamedNode> {
  /**
   * The list order sets the when index in fromJson: 0 is name, 1 is image and 2 is link.
   */
  private val RESPONSE_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""))

  public const val SIZE: Int = 8

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedNode {
    var name: String? = null
    var image: AchievementEdge? = null
    var link: AchievementStatusWrapper? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> image = TitledEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> link = StringRewindAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without name or link fails here with a NullPointerException, while image may stay
    // null.
    return NamedNode(
      name = name!!,
      image = image,
      link = link!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedNode,
  ): Unit {
    // Only name/value pairs are written here, so the caller must open and close the enclosing
    // object.
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name(EncodedStringAdapter.decodeString(""))
    TitledEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    writer.name(EncodedStringAdapter.decodeString(""))
    StringRewindAdapter.obj(true).toJson(writer, customScalarAdapters, value.link)
  }
}
