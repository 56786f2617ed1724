/*
 * Reads a GameItem by first taking only its typename, then rewinding and letting each fragment
 * adapter read the same object when the typename meets that fragment's type condition. Writing
 * emits the typename and then the fields of each present fragment inline.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalFieldsAdapter : Adapter<GameItem> {
  private val responseNames: List<String> =
      listOf(
          EncodedStringAdapter.decodeString(""),
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameItem {
    var onGameCard: GameCard? = null
    var onRefData: RefData? = null
    var readTypename: String? = null
    // Only the typename is selected here. Any other selectName result breaks out, and a missing
    // typename fails through error.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> readTypename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename = readTypename ?: error(EncodedStringAdapter.decodeString("").toString())
    // Each type-conditioned fragment is read again from the start of the same object
    reader.rewind()
    // possibleTypes builds a condition that evaluate checks against the typename and the operation
    // variables. If the check fails, onGameCard stays null.
    if (possibleTypes(EncodedStringAdapter.decodeString(""))
            .evaluate(customScalarAdapters.variables(), typename)) {
      onGameCard = ItemAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes(EncodedStringAdapter.decodeString(""))
            .evaluate(customScalarAdapters.variables(), typename)) {
      onRefData = RootDataAdapter.fromJson(reader, customScalarAdapters)
    }
    return GameItem(typename, onGameCard, onRefData,)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GameItem
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written without a name of their own, so they merge into the object the
    // caller already opened.
    if (value.onGame != null) {
      ItemAdapter2.toJson(writer, customScalarAdapters, value.onGame)
    }
    if (value.subGameInfo != null) {
      RootDataAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }
}
