/*
 * Maps PreferredLanguage2 to and from a JSON object with one required string, read in a
 * name-matching loop and written back under the same response name.
 */
package adapters

import app.graphql4.PreferredLanguage2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StringValueAdapter3 : Adapter<PreferredLanguage2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreferredLanguage2 {
    var preferredLanguage: String? = null
    while (true) {
      // Extra fields are skipped, and a repeated field leaves its last value in preferredLanguage.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> preferredLanguage = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The local preferredLanguage fills preferredLanguageForGame; the !! throws a
    // NullPointerException when the field was absent.
    return PreferredLanguage2(
      preferredLanguageForGame = preferredLanguage!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreferredLanguage2,
  ) {
    writer.name(
      StringDecoder3.decrypt("")
    )
    // Writing mirrors reading: the single name, then the string, inside an object that the caller
    // opens and closes.
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
  }
}
