/*
 * Writes a SearchFilterInput as the fields of one JSON object and rejects reads. toJson checks its
 * 23 optional fields in declaration order. For each Present field it writes the key, then the
 * value, through an adapter matched to that field's type; Absent fields are skipped entirely. It
 * writes no braces itself, so the caller must already have opened the object and must close it
 * afterwards.
 */
package app.adapters

import app.graphql.SearchFilterInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import adapters.AdapterErrors
import unnamed.StringTable

object PostInputAdapter : Adapter<SearchFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchFilterInput {
    // Reading always fails with the AdapterErrors.readError error, so only writing is supported.
    throw AdapterErrors.readError(
      reader,
      StringDecoder.decode(""),
      customScalarAdapters,
      StringDecoder.decode(""),
      StringDecoder.decode(""),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchFilterInput,
  ) {
    // Suppose field 1 is Present(true), field 4 is Present(null) and every other field is Absent.
    // The output is then key 1 with true, then key 4 with null, and nothing else. An input whose
    // fields are all Absent writes nothing at all.
    if (value.optionalField1 is Optional.Present) {
      // Fields 1 and 3 take their keys from StringTable entries 7339 and 7340; every other key is
      // decoded inline.
      writer.name(StringDecoder.decode(StringTable.get(7339)))
      // NullableBooleanAdapter already accepts null, so it is wrapped only in optional() and not
      // in nullable().
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField1)
    }
    // Each name must be followed by exactly one value. Writing a name outside its Present check
    // would leave a key with no value whenever that field is Absent.
    if (value.optionalField2 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField2)
    }
    if (value.optionalField3 is Optional.Present) {
      writer.name(StringDecoder.decode(StringTable.get(7340)))
      // Non-boolean scalars use nullable().optional(): optional() unwraps Present, and nullable()
      // writes null itself rather than passing null to the scalar adapter.
      StringScalarAdapterC.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField3)
    }
    if (value.optionalField4 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ScalarValueAdapter3.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField4)
    }
    if (value.optionalField5 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ScalarWrapperAdapter2.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField5)
    }
    if (value.optionalField6 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ScalarAdapter3.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField6)
    }
    if (value.optionalField7 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ValueScalarAdapter.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField7)
    }
    if (value.optionalField8 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField8)
    }
    if (value.optionalField9 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ScalarAdapter1.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField9)
    }
    if (value.optionalField10 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      StringScalarAdapterB.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField10)
    }
    if (value.optionalField11 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField11)
    }
    if (value.optionalField12 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField12)
    }
    if (value.optionalField13 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField13)
    }
    if (value.optionalField14 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField14)
    }
    // Field 15 is the only nested object in this input. obj() writes the braces around
    // UnsupportedAdapterSeven's output, and nullable() turns Present(null) into a plain null.
    if (value.optionalField15 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      UnsupportedAdapterSeven.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField15)
    }
    if (value.optionalField16 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField16)
    }
    if (value.optionalField17 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      StringScalarAdapter2.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField17)
    }
    if (value.optionalField18 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ScalarAdapter4.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField18)
    }
    if (value.optionalField19 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField19)
    }
    if (value.optionalField20 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      ScalarAdapter5.nullable().optional()
          .toJson(writer, customScalarAdapters, value.optionalField20)
    }
    if (value.optionalField21 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField21)
    }
    if (value.optionalField22 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField22)
    }
    if (value.optionalField23 is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      // The order of these blocks sets only the order of keys in the output, not which keys
      // appear. After this last field the method returns with the object still open, for the
      // caller to close.
      NullableBooleanAdapter.optional()
          .toJson(writer, customScalarAdapters, value.optionalField23)
    }
  }
}
