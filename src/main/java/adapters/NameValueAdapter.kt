/*
 * Reads and writes AchievementMessage as a JSON object with two fields: a required achievement
 * name at index 0 and an optional message at index 1. fromJson fills whichever names selectName
 * matches and stops at the first other result. toJson writes both names in the same order, using
 * the same two field names as fieldNames.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AchievementMessage
import unnamed.StringTable

/**
 * @Class | NameValueAdapter
 * @Super Class | Adapter<AchievementMessage>
 */
object NameValueAdapter : Adapter<AchievementMessage> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(
        TypedItemAdapter.decrypt(StringTable.getString(7767)),
        TypedItemAdapter.decrypt("")
    )

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return AchievementMessage
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AchievementMessage {
        // Required field: if its name never appears, the !! below throws NullPointerException.
        var type: String? = null
        var data: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, so message stays null whether the
                // field is missing or explicitly null.
                1 -> data = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return AchievementMessage(
            achievementName = type!!,
            message = data
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value: AchievementMessage
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementMessage
    ) {
        // The achievement name is written first and the message second; the message is written
        // even when null, as a JSON null.
        writer.name(TypedItemAdapter.decrypt(StringTable.getString(7767)))
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name(TypedItemAdapter.decrypt(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
