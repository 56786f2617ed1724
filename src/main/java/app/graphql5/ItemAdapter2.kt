/*
 * Reads and writes GameCard JSON with five fields: an int id, a page type, a required string, an
 * optional title and an optional list of tag objects. fromJson collects each field in a local
 * variable until selectName gives no listed index, then checks the required ones while it builds
 * GameCard. toJson writes the fields in FIELD_NAMES order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.JsonReadHelper
import app.graphql.DetailsPageType
import unnamed.StringTable

object ItemAdapter2 : Adapter<GameCard> {
  /**
   * Each position here is the index that the matching when branch in fromJson handles.
   */
  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString(StringTable.lookup(7799)),
      EncodedStringAdapter.decodeString(StringTable.lookup(7800)))

  const val SIZE_HINT = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameCard {
    var gameIdVal: Int? = null
    var detailsPageTypeVal: DetailsPageType? = null
    var tagsVal: String? = null
    var titleVal: String? = null
    var unifiedEntityIdVal: List<DisplayOption?>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> gameIdVal = IntAdapter.fromJson(reader, customScalarAdapters)
        // The page type is read as a string and turned into a DetailsPageType by safeValueOf.
        // toJson writes it back through rawValue.
        1 -> {
          val __detailsPageType = JsonReadHelper.readString(reader, EncodedStringAdapter.decodeString(""),
              customScalarAdapters, EncodedStringAdapter.decodeString(""))

          detailsPageTypeVal = __detailsPageType.let { DetailsPageType.safeValueOf(it) }
        }

        // StringAdapter is used here rather than NullableStringAdapter, so this field can't come
        // back null the way the title can.
        2 -> tagsVal = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> titleVal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Reads a nullable list whose elements are nullable objects, each parsed by TagAdapter.
        4 -> unifiedEntityIdVal =
            TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    GameCard.tagsLabel
    // The variable names differ from the parameters they fill: tagsVal becomes unifiedEntityId and
    // unifiedEntityIdVal becomes tags. toJson writes unifiedEntityId at position 2 and tags at
    // position 4, so a value that is written and then read back keeps each field in place. A
    // missing gameId, detailsPageType or unifiedEntityId makes `!!` throw NullPointerException.
    return GameCard(
        gameId = gameIdVal!!,
        detailsPageType = detailsPageTypeVal!!,
        unifiedEntityId = tagsVal!!,
        title = titleVal,
        tags = unifiedEntityIdVal
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      GameCard) {
    writer.name(EncodedStringAdapter.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, `value`.gameId)
    writer.name(EncodedStringAdapter.decodeString(""))
    writer.value(`value`.detailsPageType.rawValue)
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.unifiedEntityId)
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7799)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.title)
    writer.name(EncodedStringAdapter.decodeString(StringTable.lookup(7800)))
    TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        `value`.tags)
  }
}
