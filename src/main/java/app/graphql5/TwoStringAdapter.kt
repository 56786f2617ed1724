/*
 * Converts a pair of required language strings between a JSON object and LanguagePreference, with
 * KEYS index 0 for the preferred language and 1 for the default. fromJson accepts the two names in
 * either order, and writeValue always writes the preferred language first and the default second.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TwoStringAdapter : Adapter<LanguagePreference> {
  private val KEYS: List<String> = listOf(decodeString(""),
      decodeString(""))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LanguagePreference {
    var preferredLanguage_: String? = null
    var defaultLanguage_: String? = null
    while (true) {
      // Reading stops at the first result that is neither 0 nor 1, and a repeated name overwrites
      // the earlier value.
      when (reader.selectName(KEYS)) {
        0 -> preferredLanguage_ = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> defaultLanguage_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both values are required: if either name was missing, its !! throws NullPointerException and
    // no LanguagePreference is built.
    return LanguagePreference(preferredLanguageForGame = preferredLanguage_!!, defaultLanguageForGame =
        defaultLanguage_!!)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LanguagePreference,
  ) {
    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)

    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LanguagePreference,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
