/*
 * Converts AchievementsData2, whose only property is an optional list of TestCell objects, to and
 * from a JSON object. The single field is read and written through IntRangeAdapter wrapped as
 * obj().list().nullable(), a nullable list of unbuffered objects.
 */
package adapters

import app.graphql4.TestCell
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.AchievementsData2

/**
 * @Class | ObjectListAdapter2
 * @Super Class | Adapter<AchievementsData2>
 */
object ObjectListAdapter2 : Adapter<AchievementsData2> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return AchievementsData2
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AchievementsData2 {
        // Stays null if the field is missing or its JSON value is null; both cases give
        // allocateSyntheticTests = null.
        var rewardItems: List<TestCell>? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // obj() is unbuffered here, unlike obj(true) in the other adapters, and nullable()
                // applies to the whole list, not to its elements.
                0 -> rewardItems = IntRangeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return AchievementsData2(
            allocateSyntheticTests = rewardItems
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value: AchievementsData2
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementsData2
    ) {
        writer.name(TypedItemAdapter.decrypt(""))

        // The wrapping matches fromJson exactly, so a null list is written as a JSON null.
        IntRangeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
    }
}
