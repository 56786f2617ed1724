/*
 * Reads an object in two passes. The first pass scans only for the type-name string; then the
 * reader rewinds so that ConditionalNodeAdapter3 can parse the whole object into the achievement
 * status. Writing mirrors this, with the type name followed by the nested adapter's fields in the
 * same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringRewindAdapter : Adapter<AchievementStatusWrapper> {

    private val names = listOf(
        EncodedStringAdapter.decodeString("")
    )

    /**
     * The rewind needs a reader that can restart the current object, such as the map-backed one
     * that a buffered obj(true) wrapper supplies.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatusWrapper {
        var typename: String? = null
        while (true) {
            // Unlisted keys are skipped by selectName during this pass and are read in the second
            // pass. A repeated type-name key keeps its last value.
            when (reader.selectName(names)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a type name, check throws IllegalStateException before the second pass begins.
        check(typename != null) { EncodedStringAdapter.decodeString("") }
        // The nested adapter reads the same object again from its start
        reader.rewind()
        val achievementStatus = ConditionalNodeAdapter3.fromJson(reader, customScalarAdapters)
        return AchievementStatusWrapper(typename, achievementStatus)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatusWrapper) {
        writer.name(EncodedStringAdapter.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No key is written before this call, so the nested fields land in the same object right
        // after the type name, matching how fromJson reads both from one object.
        ConditionalNodeAdapter3.toJson(writer, customScalarAdapters, value.achievementStatus)
    }

}
