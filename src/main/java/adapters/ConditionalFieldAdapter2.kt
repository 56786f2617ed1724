package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.LeaderboardItem
import app.graphql4.RecurringEntry

// Adapter for an object whose conditional fields are only read when its
// discriminator field matches the expected possible types.
//
// If the associated conditional field is NULL, only the discriminator is written.
internal object ConditionalFieldAdapter2: Adapter<LeaderboardItem> {
    private val FIELD_NAMES = listOf(
        TypedItemAdapter.decrypt("")
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardItem {
        var typename: String? = null
    var conditionalField: RecurringEntry? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typename != null) { TypedItemAdapter.decrypt("") }

        // Rewind the reader so the same object can be read again for the conditional fields.
        reader.rewind()

        // We've got our discriminator. Determine whether the object we're going to deserialize
        // exposes the conditional field we're looking for.
        val conditionalFieldIsPresent = possibleTypes(TypedItemAdapter.decrypt(""))
            .evaluate(customScalarAdapters.variables(), typename)

        if (conditionalFieldIsPresent) {
            // The object we're looking at has the conditional field. Let's deserialize it
            conditionalField = ItemDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        return LeaderboardItem(
            typename = typename,
            onNGPLeaderboard = conditionalField)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardItem) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        
        // The conditional fields are only written when present.
        if (value.onNGPLeaderboard != null) {
            ItemDetailsAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }
}
