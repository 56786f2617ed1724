/*
 * Converts LanguagePreference to and from a JSON object with one required string field that holds
 * the preferred language.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LanguagePreference

object ValueAdapter : Adapter<LanguagePreference> {
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LanguagePreference {
        var preferredLanguage0: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Only index 0 is recognised, and the loop exits when selectName reports no
                // further known field.
                0 -> preferredLanguage0 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field leaves the value null and the !! throws NullPointerException.
        return LanguagePreference(preferredLanguage0!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LanguagePreference) {
        writer.name(TypedItemAdapter.decrypt(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
    }
}
