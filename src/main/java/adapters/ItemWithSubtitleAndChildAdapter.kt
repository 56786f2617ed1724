/*
 * Reads UserDescriptionRef in a single pass over one JSON object. The three fields are matched by
 * index in FIELD_NAMES, so their order in the input does not matter. The type name and the user id
 * must be present, or the object cannot be built. The localized description is a nested object
 * that may be null. Writing emits the three fields in the order listed.
 */
package adapters

import app.graphql4.UserDescriptionRef
import app.graphql4.StringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Reads UserDescriptionRef: the type name, the user's id and the optional localized description (a public user not found).
object ItemWithSubtitleAndChildAdapter : Adapter<UserDescriptionRef> {
  /**
   * Indexes 0, 1 and 2 are the type name, the user id and the localized description.
   */
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""), StringDecoder3.decrypt(""), StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDescriptionRef {
    var typename: String? = null
    var userId: String? = null
    var localizedDescription: StringValue? = null
    // Stops at the first name not in the list. If a field repeats, its last value is kept.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() reads the nested object with NullableTextAdapter2, and nullable() maps a JSON null
        // to null.
        2 -> localizedDescription = NullableTextAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name or user id throws NullPointerException, while a missing description
    // simply stays null.
    return UserDescriptionRef(typename!!, userId!!, localizedDescription)
  }

  /**
   * Each field name is written just before its value, in FIELD_NAMES order.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDescriptionRef) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name(StringDecoder3.decrypt(""))
    // A null description is written as JSON null rather than skipped.
    NullableTextAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
