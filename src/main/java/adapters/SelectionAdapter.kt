/*
 * Decodes an achievement mutation result whose shape depends on its typename: a success part and
 * two kinds of error part. fromJson reads the typename, then for each of the three fragments
 * rewinds and decodes it only when its possible-type check accepts that typename. toJson writes
 * the typename and then each non-null part, in the order success, unknown error, locked error.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.AchievementInput
import app.graphql4.AchievementMessage2
import app.graphql4.AchievementMutationResult
import app.graphql4.AchievementNotice2

object SelectionAdapter : Adapter<AchievementMutationResult> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMutationResult {
        var typename: String? = null
        var achievementInput: AchievementInput? = null
        var achievementMessage: AchievementMessage2? = null
        var achievementNotice: AchievementNotice2? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The type checks below need a typename, so its absence fails here with
        // IllegalStateException.
        check(typename != null) { StringDecoder3.decrypt("") }

        // Every fragment adapter reads from the start of the object, so a rewind comes before each
        // one.
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            // TripleFieldAdapter fills the success part.
            achievementInput = TripleFieldAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            // TitledStringAdapter fills the unknown-achievement error part.
            achievementMessage = TitledStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Reset the position left by the previous adapter before the last check.
        reader.rewind()

        if (possibleTypes(StringDecoder3.decrypt("")).evaluate(
                customScalarAdapters.variables(), typename)) {
            // NamedNullableAdapter fills the locked-achievement error part.
            achievementNotice = NamedNullableAdapter.fromJson(reader, customScalarAdapters)
        }
        // Named arguments place each local into its own slot even though the order differs from
        // the reading order. Parts whose check failed are null.
        return AchievementMutationResult(
          __typename = typename!!,
          onNGPAchievement_UnknownAchievementError = achievementMessage,
          onNGPAchievement_MarkAsReadSuccess = achievementInput,
          onNGPAchievement_AchievementLockedError = achievementNotice
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMutationResult) {
        writer.name(StringDecoder3.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Only non-null parts are written. If several were set, their fields all go into one JSON
        // object.
        if (value.onNGPAchievement_MarkAsReadSuccess != null) {
            TripleFieldAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_MarkAsReadSuccess)
        }
        if (value.onNGPAchievement_UnknownAchievementError != null) {
            TitledStringAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
        }
        if (value.onNGPAchievement_AchievementLockedError != null) {
            NamedNullableAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_AchievementLockedError)
        }
    }
}
