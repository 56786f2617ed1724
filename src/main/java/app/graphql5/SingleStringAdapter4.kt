/*
 * Reads and writes a TypenameHolder whose only field is __typename, using the single name in
 * RESPONSE_NAMES.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SingleStringAdapter4 : Adapter<TypenameHolder> {
  private val RESPONSE_NAMES = listOf(k0_2.uE(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameHolder {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the check() calls in the other adapters, a missing __typename fails here through !!
    // with NullPointerException; no rewind is needed since nothing else reads the object.
    return TypenameHolder(__typename = __typename!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameHolder) {
    writer.name(k0_2.uE(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
