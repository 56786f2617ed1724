/*
 * Converts between a JSON object and UnlockedAchievementsData, whose single field holds a list of
 * AchievementMutationResult objects. fromJson matches names against fieldNames and hands the value
 * at index 0 to SelectionAdapter, wrapped as a buffered object list. toJson writes the same field
 * name and list back through the same wrapped adapter, so reading and writing use one shape.
 */
package adapters

import app.graphql4.AchievementMutationResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.UnlockedAchievementsData

/**
 * @Class | ItemListAdapter3
 * @Super Class | Adapter<UnlockedAchievementsData>
 */
object ItemListAdapter3 : Adapter<UnlockedAchievementsData> {
    // Properties + | fieldNames
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    // Fields | BUFFER_SIZE
    const val BUFFER_SIZE = 8

    /**
     * @Override Properties | From Json
     * @param reader: JsonReader | customScalarAdapters: CustomScalarAdapters
     * @Return UnlockedAchievementsData
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UnlockedAchievementsData {
        // Stays null if the field never appears, and then the !! below throws
        // NullPointerException.
        var achievements: List<AchievementMutationResult>? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) reads each element in buffered form, so an element adapter can rewind
                // within its own object.
                0 -> achievements = SelectionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return UnlockedAchievementsData(
            items = achievements!!
        )
    }

    /**
     * @Override Properties | To Json
     * @param writer: JsonWriter | customScalarAdapters: CustomScalarAdapters | value: UnlockedAchievementsData
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UnlockedAchievementsData
    ) {
        writer.name(TypedItemAdapter.decrypt(""))
        SelectionAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.getItems())
    }
}
