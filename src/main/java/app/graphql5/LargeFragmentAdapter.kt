/*
 * Converts an entity fragment between JSON and EntityFragment. fromJson reads seven plain fields,
 * then re-reads the same JSON object once for each fragment whose type condition matches the
 * typename. writeValue writes the plain fields and then each present fragment's fields into that
 * same object. The order of KEYS fixes which branch of fromJson handles each name and matches the
 * order writeValue writes them. Rewinding between fragment reads needs a reader that can return to
 * the start of the object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import unnamed.StringTable

public object LargeFragmentAdapter : Adapter<EntityFragment> {
  /**
   * Each entry's index is the number selectName returns, so entries 0 to 6 map to typename,
   * unifiedEntityId, key, description, thumbnail, label and status in that order; reordering the
   * list misassigns fields.
   */
  private val KEYS: List<String> = listOf(decodeString(""),
      decodeString(StringTable.stringAt(7790)), decodeString(""),
      decodeString(StringTable.stringAt(7811)), decodeString(""), decodeString(""),
      decodeString(""))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntityFragment {
    var typename__: String? = null
    var unifiedEntityId_: String? = null
    var key_: String? = null
    var description_: String? = null
    var thumbnail_: TrackFeature2? = null
    var label_: String? = null
    var status_: SectionTreatments? = null
    while (true) {
      // Fields may arrive in any order, and any result outside 0 to 6 ends the loop, leaving
      // fields not yet seen as null.
      when (reader.selectName(KEYS)) {
        0 -> typename__ = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> unifiedEntityId_ = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> key_ = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> thumbnail_ = IntAndStringAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        5 -> label_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> status_ = StringWithThreeFragmentsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // typename is checked explicitly because the type conditions below need it; unifiedEntityId
    // and key are checked only by the non-null assertions at construction, which throw
    // NullPointerException when either is absent.
    if (typename__ == null) {
      throw IllegalStateException(decodeString(""))
    }

    // Returns to the start of the object so the fragment adapter reads its fields from the
    // beginning instead of from where the loop stopped.
    reader.rewind()
    // The fragment is parsed only when the typename satisfies its possible-types condition,
    // evaluated against the operation variables; otherwise media stays null. The four blocks below
    // follow the same pattern.
    val media = if (possibleTypes(decodeString("")).evaluate(customScalarAdapters.variables(),
        typename__)) {
      TitleAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val game = if (possibleTypes(decodeString("")).evaluate(customScalarAdapters.variables(),
        typename__)) {
      NestedObjectAdapter2.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val profile = if (possibleTypes(decodeString("")).evaluate(customScalarAdapters.variables(),
        typename__)) {
      NullableDataAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val stats = if (possibleTypes(decodeString("")).evaluate(customScalarAdapters.variables(),
        typename__)) {
      ObjectWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val metadata = if (possibleTypes(decodeString("")).evaluate(customScalarAdapters.variables(),
        typename__)) {
      WrapperAdapter3.fromJson(reader, customScalarAdapters)
    } else null

    return EntityFragment(typename = typename__, unifiedEntityId = unifiedEntityId_!!, key = key_!!,
        description = description_, thumbnail = thumbnail_, label = label_, status = status_,
        media = media, game = game, profile = profile, stats = stats, metadata = metadata)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityFragment,
  ) {
    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name(decodeString(StringTable.stringAt(7790)))
    StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name(decodeString(StringTable.stringAt(7811)))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name(decodeString(""))
    IntAndStringAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.thumbnail)

    writer.name(decodeString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

    writer.name(decodeString(""))
    StringWithThreeFragmentsAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.status)

    // Fragment adapters write their fields straight into the current object with no name of their
    // own, so a null fragment adds nothing to the output.
    if (value.media != null) {
      TitleAdapter.toJson(writer, customScalarAdapters, value.media)
    }

    if (value.game != null) {
      NestedObjectAdapter2.toJson(writer, customScalarAdapters, value.game)
    }

    if (value.profile != null) {
      NullableDataAdapter.toJson(writer, customScalarAdapters, value.profile)
    }

    if (value.stats != null) {
      ObjectWrapperAdapter.toJson(writer, customScalarAdapters, value.stats)
    }

    if (value.metadata != null) {
      WrapperAdapter3.toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
