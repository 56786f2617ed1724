/*
 * Reads and writes a TypenameHolder2 as one required string field through Apollo's non-null
 * StringAdapter. The enclosing object's begin and end are left to the caller.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object StringValueAdapter : Adapter<TypenameHolder2> {
  private val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypenameHolder2 {
    var s: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> s =
            StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response that lacks the field leaves s null, and this !! then throws NullPointerException
    // instead of building a holder.
    val s2 = s!!
    return TypenameHolder2(s2)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypenameHolder2,
  ) {
    writer.name(StringDecoder.decode(""))
    // Writes under the same name that RESPONSE_NAMES lists at index 0, so fromJson can read the
    // output back.
    StringAdapter.toJson(writer, customScalarAdapters, `value`.typename)
  }
}
