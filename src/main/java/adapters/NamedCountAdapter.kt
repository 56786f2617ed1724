/*
 * Maps a RetryToken to and from a two-key JSON object, a string handle at index 0 of NAMES and an
 * int nextAvailableAfterMillis at index 1. fromJson collects the keys in whatever order they
 * arrive until selectName stops matching, and then requires both. toJson emits handle first.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.RetryToken
import unnamed.StringTable

object NamedCountAdapter : Adapter<RetryToken> {
  private val NAMES: List<String> = listOf(StringDecoder3.decrypt(StringTable.lookup(7765)),
      StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RetryToken {
    var handle: String? = null
    var nextAvailableAfterMillis: Int? = null
    while (true) {
      when (reader.selectName(NAMES)) {
        0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing key makes its !! throw NullPointerException, and a key that appears twice keeps
    // the last value read.
    return RetryToken(
        handle = handle!!,
        nextAvailableAfterMillis = nextAvailableAfterMillis!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RetryToken) {
    writer.name(StringDecoder3.decrypt(StringTable.lookup(7765)))
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)
    writer.name(StringDecoder3.decrypt(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }
}
