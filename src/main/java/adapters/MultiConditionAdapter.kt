/*
 * Decodes an AchievementUnlockResult whose JSON object can match up to three fragments, chosen by
 * its typename. After the typename is read, the reader is rewound before each fragment check, so
 * TitledValueAdapter, NameAdapter and NameValueAdapter each start at the beginning of the object.
 * Any fragment whose possibleTypes test fails stays null. Writing emits the typename and then each
 * non-null fragment into the same object, in the same order as reading.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.AchievementMessage
import app.graphql4.AchievementNotice
import app.graphql4.AchievementUnlockResult
import app.graphql4.UnlockedAchievement

public object MultiConditionAdapter : Adapter<AchievementUnlockResult> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockResult {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reading stops with IllegalStateException when the object has no typename, because every
    // fragment test below depends on it.
    checkNotNull(typename) {
      StringCodec.decode("")
    }
    // Each fragment is read from the start of the object when its typename matches.
    var achievementUnlockSuccess: UnlockedAchievement? = null
    // A rewind is needed before each check, not just once, because a fragment adapter that already
    // ran may have moved the reader past the fields it consumed.
    reader.rewind()
      // The checks are independent, so more than one fragment can be filled if the typename is in
      // more than one possible-types set.
      if (possibleTypes(StringCodec.decode("")).evaluate(customScalarAdapters.variables(),
          typename)) {
        achievementUnlockSuccess = TitledValueAdapter.fromJson(reader, customScalarAdapters)
      }

    var achievementUnknownAchievementError: AchievementNotice? = null
    reader.rewind()
      if (possibleTypes(StringCodec.decode("")).evaluate(customScalarAdapters.variables(),
          typename)) {
        achievementUnknownAchievementError = NameAdapter.fromJson(reader, customScalarAdapters)
      }

    var achievementArchivedAchievementError: AchievementMessage? = null
    reader.rewind()
      if (possibleTypes(StringCodec.decode("")).evaluate(customScalarAdapters.variables(),
          typename)) {
        achievementArchivedAchievementError = NameValueAdapter.fromJson(reader,
            customScalarAdapters)
      }

    return AchievementUnlockResult(
      typename = typename,
      achievementUnlockSuccess = achievementUnlockSuccess,
      achievementUnknownAchievementError = achievementUnknownAchievementError,
      achievementArchivedAchievementError = achievementArchivedAchievementError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AchievementUnlockResult) {
    writer.name(StringCodec.decode(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragments are written only when present, so a result holding just the success fragment
    // produces the typename plus that fragment's fields.
    if (value.achievementUnlockSuccess != null) {
      TitledValueAdapter.toJson(writer, customScalarAdapters, value.achievementUnlockSuccess)
    }
    if (value.achievementUnknownAchievementError != null) {
      NameAdapter.toJson(writer, customScalarAdapters,
          value.achievementUnknownAchievementError)
    }
    if (value.achievementArchivedAchievementError != null) {
      NameValueAdapter.toJson(writer, customScalarAdapters,
          value.achievementArchivedAchievementError)
    }
  }
}
