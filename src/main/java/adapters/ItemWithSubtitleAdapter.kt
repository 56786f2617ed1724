/*
 * Reads UserDescription in a single pass over one JSON object. The three listed fields may come in
 * any order, because each is matched by its index in FIELD_NAMES. The type name and the user id
 * are required, and a missing one fails when the object is built. The localized description is a
 * nested object that may be null. Writing puts the three fields in the order listed.
 */
package adapters

import app.graphql4.UserDescription
import app.graphql4.ValueHolder2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads UserDescription: the type name, the user's id and the optional localized description (a public user lookup error).
object ItemWithSubtitleAdapter : Adapter<UserDescription> {
  /**
   * Indexes 0, 1 and 2 stand for the type name, the user id and the localized description, in that
   * order.
   */
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""), StringDecoder3.decrypt(""), StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDescription {
    var typename: String? = null
    var userId: String? = null
    var localizedDescription: ValueHolder2? = null
    // Ends at the first name selectName does not match. A field that appears twice keeps its last
    // value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads a nested JSON object with NullableStringHolderAdapter, and nullable() turns
        // a JSON null into null.
        2 -> localizedDescription = NullableStringHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name or user id throws NullPointerException here, while a missing description
    // stays null.
    return UserDescription(typename!!, userId!!, localizedDescription)
  }

  /**
   * Field names are written in FIELD_NAMES order, each just before its value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDescription) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name(StringDecoder3.decrypt(""))
    // A null description is written as JSON null, not left out.
    NullableStringHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
