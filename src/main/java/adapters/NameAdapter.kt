/*
 * Maps AchievementNotice to and from a flat JSON object with one required string and one optional
 * string. The order of fieldNames fixes the indices matched in fromJson, and toJson writes the
 * same two keys through the same lookups.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AchievementNotice
import unnamed.StringTable

object NameAdapter : Adapter<AchievementNotice> {
    private val fieldNames: List<String> = listOf(
        StringDecoder3.decrypt(StringTable.lookup(7767)),
        StringDecoder3.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotice {
        var achievementName: String? = null
        var message: String? = null
        while (true) {
            // Keys may arrive in any order. A repeated key overwrites the earlier value.
            when (reader.selectName(fieldNames)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // achievementName!! throws NullPointerException when the required key never appeared;
        // message stays null if it was absent or JSON null.
        return AchievementNotice(
          achievementName = achievementName!!,
          message = message
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementNotice) {
        writer.name(StringDecoder3.decrypt(StringTable.lookup(7767)))
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        // The optional field is always written, with a JSON null when message is null.
        writer.name(StringDecoder3.decrypt(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
