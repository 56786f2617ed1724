/*
 * Converts between ReasonLocalized and a JSON object holding two optional fields: an enum reason
 * decoded by ScalarValueAdapter and a nested localized-string object read by
 * NullableTextValueAdapter. toJson writes both keys in FIELD_NAMES order and emits JSON null for a
 * missing value.
 */
package adapters

import app.graphql.EnumTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.NamedValue
import app.graphql4.ReasonLocalized
import app.adapters.ScalarValueAdapter

object PairAdapter3 : Adapter<ReasonLocalized> {
  private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""), TypedItemAdapter.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReasonLocalized {
    var reason: EnumTypes? = null
    var localizedString: NamedValue? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> reason = ScalarValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj() makes the nested adapter read a JSON object, and nullable() accepts a JSON null
        // there, leaving localizedString null; an absent field leaves it null too.
        1 -> localizedString = NullableTextValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReasonLocalized(
      reason = reason,
      localizedString = localizedString)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReasonLocalized) {
    writer.name(TypedItemAdapter.decrypt(""))
    ScalarValueAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    writer.name(TypedItemAdapter.decrypt(""))
    NullableTextValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }
}
