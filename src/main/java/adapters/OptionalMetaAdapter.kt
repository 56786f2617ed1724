/*
 * Reads LocalizedStringRef from one JSON object in two passes. The outer adapter finds the type
 * name and rewinds, then the private LabeledValueAdapter reads the label and value from the same
 * object. toJson writes the type name and then the label and value fields side by side, without
 * nesting a new object.
 */
package adapters

import app.graphql4.LocalizedStringRef
import app.graphql5.LabeledValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// Reads LocalizedStringRef: its type name, then the localized string fields from the same object.
object OptionalMetaAdapter : Adapter<LocalizedStringRef> {
  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringRef {
    var typename: String? = null
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { StringDecoder3.decrypt("") }
    // Without rewind, the inner pass would start after the type name and miss any keys that came
    // before it.
    reader.rewind()
    return LocalizedStringRef(typename, LabeledValueAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringRef) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    LabeledValueAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  // The localized string fields: a label and its optional value.
  private object LabeledValueAdapter : Adapter<LabeledValue> {
    /**
     * Index 0 is the label and index 1 the value; fromJson and toJson both rely on these
     * positions.
     */
    private val NAMES: List<String> = listOf(StringDecoder3.decrypt(""), StringDecoder3.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabeledValue {
      var label: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // label is required, so an object lacking it throws NullPointerException. value stays null
      // when it is absent or a JSON null.
      return LabeledValue(label!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabeledValue) {
      writer.name(NAMES[0])
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      // Both names are always written; the value's name is written even when the value is null.
      writer.name(NAMES[1])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
