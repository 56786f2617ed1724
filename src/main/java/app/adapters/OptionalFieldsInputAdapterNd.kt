/*
 * Serializes an OptionalInput by writing one JSON field for each of its thirty-seven Optional
 * properties that is Present, in order from optionalValue01 to optionalValue37, and refuses to
 * deserialize. Each field name comes from StringDecryptor.decodeString, and each value goes
 * through its own adapter, wrapped by obj() and optional() and, for most fields, nullable().
 * Absent properties write nothing, so their key is left out rather than set to null. No object is
 * opened here, so the caller must already be inside a JSON object when toJson runs. A throw while
 * writing one field stops every later field.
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
import app.graphql.OptionalInput

object OptionalFieldsInputAdapterNd : Adapter<OptionalInput> {
  /**
   * Deserialization is not supported; the call always throws the Throwable returned by
   * AdapterErrors.adapterError, built from the reader, the adapters and three decoded strings.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): OptionalInput {
    throw AdapterErrors.adapterError(reader, StringDecryptor.decodeString(""), adapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))
  }

  /**
   * Each block writes the name before the value, as JsonWriter expects inside an object; if a
   * wrapped adapter throws, the name already written stays in the output and the remaining fields
   * are never reached.
   */
  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: OptionalInput) {
    // Example: Absent skips the key entirely; Present(null) writes the name and then a JSON null
    // through nullable(); Present(x) writes the name and then x as a nested object through
    // PartialValueAdapterL.
    value.optionalValue01.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          PartialValueAdapterL.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue02.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // This chain has no nullable(), so the property cannot hold Present(null) and a Present
          // value goes straight to obj(); the same shape repeats for optionalValue07, 09, 12, 27,
          // 30 and 36.
          WriteRejectingAdapter4.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue03.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnimplementedAdapter8.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue04.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          TwoOptionalFieldsAdapter.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue05.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapterC.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue06.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          NestedRecordAdapter.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue07.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // Non-nullable chain again: WriteRejectingAdapter3 receives the unwrapped value directly
          // through obj().
          WriteRejectingAdapter3.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue08.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          MoreEntries.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue09.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          WriteRejectingAdapter2.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue10.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // ThrowingScalarAdapterS.toJson runs ObjectValidator.validate and then throws
          // NullPointerException, so a Present non-null value here ends the whole toJson after the
          // name is written; Present(null) is written as null by nullable() and never reaches it.
          ThrowingScalarAdapterS.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue11.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedScalarAdapterE.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue12.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // Non-nullable chain: a Present value always goes to WriteRejectingAdapter0 through
          // obj().
          WriteRejectingAdapter0.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue13.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapter7.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue14.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnimplementedAdapter2.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue15.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          TypeConditionAdapter.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue16.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapterOne.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue17.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // StringDecryptor supplies the field names and here also serves as the value adapter,
          // since obj() is an extension on Adapter.
          StringDecryptor.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue18.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapter1.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue19.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          NodeValueAdapterRef.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue20.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // As with optionalValue10, ThrowingScalarAdapterT1 validates and then throws
          // NullPointerException. Only Absent or Present(null) lets serialization continue past
          // this field to optionalValue21 and beyond.
          ThrowingScalarAdapterT1.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue21.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedScalarAdapterB.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue22.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          SelectionData.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue23.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnimplementedAdapter4.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue24.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          AccessLimits.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue25.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedScalarAdapterG.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue26.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedScalarAdapterA.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue27.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // Non-nullable chain: ThrowingWriteAdapterZ2 receives the unwrapped Present value with
          // no null check in between.
          ThrowingWriteAdapterZ2.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue28.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapterThree.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue29.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapterEight.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue30.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // Non-nullable chain, same shape as optionalValue27, here with ThrowingWriteAdapterY1.
          ThrowingWriteAdapterY1.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue31.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapterA.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue32.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapterFive.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue33.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          Tag.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue34.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          UnsupportedAdapter4.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue35.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          ThrowingAdapterM2.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue36.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // Last of the seven non-nullable fields; a Present value is passed through obj() to
          // ThrowingWriteAdapter.
          ThrowingWriteAdapter.obj().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
    value.optionalValue37.let {
      when (it) {
        is Optional.Present -> {
          writer.name(StringDecryptor.decodeString(""))
          // Final field; after it toJson returns without closing anything, so ending the enclosing
          // object is left to the caller.
          NetworkCallback.obj().nullable().optional().toJson(writer, adapters, it)
        }
        Optional.Absent -> {}
      }
    }
  }
}
