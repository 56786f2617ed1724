/*
 * Converts a Game between JSON and objects in two passes over one JSON object. The first pass
 * reads the type name and entity id by their decoded keys. The reader is then rewound so
 * MultiFragmentAdapter can read the fragment fields from the start. toJson writes both strings,
 * then lets MultiFragmentAdapter add its own fields to the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game

object GameAdapter : Adapter<Game> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""),
      StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Game {
    var typename: String? = null
    var unifiedEntityId: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException here, and a missing id throws
    // NullPointerException at the !! below.
    check(typename != null) { StringDecoder3.decrypt("") }
    // Read the same object again for the fragment fields
    reader.rewind()
    val onGame = MultiFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Game(typename, unifiedEntityId!!, onGame)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Game,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    MultiFragmentAdapter.toJson(writer, customScalarAdapters, value.onGame)
  }
}
