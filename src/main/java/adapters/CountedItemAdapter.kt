/*
 * Maps a CaptchaConfig to and from a two-key JSON object, a string read into siteKey and an int
 * read into timeoutMs. NAMES holds the keys in index order, so index 0 from selectName feeds
 * siteKey and 1 feeds timeoutMs. toJson writes them in that same order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.CaptchaConfig
import unnamed.StringTable

object CountedItemAdapter : Adapter<CaptchaConfig> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(StringTable.lookup(7763)),
      StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptchaConfig {
    var siteKey: String? = null
    var timeoutMs: Int? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either key never appeared, its !! throws NullPointerException
    // instead of building a partial config.
    return CaptchaConfig(
        siteKey = siteKey!!,
        timeoutMs = timeoutMs!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CaptchaConfig) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7763)))
    StringAdapter.toJson(writer, customScalarAdapters, value.getSiteKey())
    writer.name(StringDecoder3.decrypt(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.getTimeoutMs())
  }
}
