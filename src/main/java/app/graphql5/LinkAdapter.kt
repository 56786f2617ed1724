/*
 * Reads and writes an EntityRef: a typename, an id, and an onGame part present only when the
 * typename fits a type condition. fromJson collects the two scalars, rewinds, and hands the whole
 * object to StringAndFieldAdapter if the condition holds; toJson writes the scalars, then the
 * onGame fields into the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LinkAdapter : Adapter<EntityRef> {
  const val VERSION = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityRef {
    var typename: kotlin.String? = null
    var unifiedEntityId: kotlin.String? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = typename
    // Without a typename the type condition cannot be checked, so its absence throws
    // IllegalStateException; a missing id fails later at the !! with NullPointerException.
    checkNotNull(__typename) {
      EncodedStringAdapter.decodeString("")
    }
    reader.rewind()
    var onGame:
        TypedGameSummary? = null
    // evaluate checks the typename against the listed possible types, using the operation's
    // variables; when it fails, onGame stays null.
    if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), __typename))
        {
      onGame =
          StringAndFieldAdapter.fromJson(reader, customScalarAdapters)
    }
    return EntityRef(typename = __typename, unifiedEntityId = unifiedEntityId!!,
        onGame = onGame)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityRef
  ) {
    writer.name(NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name(NAMES[1])
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
    val _onGame = value.onGame
    if (_onGame != null) {
      StringAndFieldAdapter.toJson(writer, customScalarAdapters, _onGame)
    }
  }

  private val NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString(""),
    EncodedStringAdapter.decodeString(""),
  )
}
