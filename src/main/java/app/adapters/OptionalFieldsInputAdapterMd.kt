/*
 * Serializes a SevenOptionalInput into JSON fields and refuses to deserialize one. toJson visits
 * the seven Optional properties in a fixed order. For each Present property it writes a field name
 * from StringDecryptor.decodeString, then the value through that field's object adapter. Absent
 * properties write nothing. No object is opened or closed here, so the caller must already be
 * inside a JSON object, for example through obj().
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import app.graphql.SevenOptionalInput

object OptionalFieldsInputAdapterMd : Adapter<SevenOptionalInput> {
  /**
   * Reading is not supported: every call throws the Throwable that AdapterErrors.adapterError
   * builds from the reader, the adapters and three decoded strings.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SevenOptionalInput {
    throw AdapterErrors.adapterError(reader, StringDecryptor.decodeString(""), adapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))
  }

  /**
   * Fields are written in property order, first through seventh, so the JSON key order follows
   * that sequence; each property is checked on its own, so any subset of keys may appear.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SevenOptionalInput) {
    value.first.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // optional() hands on the content of Present, nullable() writes Present(null) as a JSON
          // null, and obj() writes any other value as a nested object, so Present(null) and Absent
          // stay distinct in the output.
          FirstOptionalFieldAdapter.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.second.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnimplementedAdapter5.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.third.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          Content.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.fourth.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          NestedValueAdapter.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.fifth.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapter2.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.sixth.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapter5.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.seventh.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          OwnerInputAdapter.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
  }
}
