/*
 * Thirteen stateless Apollo adapters share one body: reading throws the error AdapterErrors
 * builds, and writing hands the value to ObjectValidator and then throws NullPointerException. Any
 * operation whose variables route a field through one of them therefore fails while serialising,
 * and any response routed through one fails while parsing. Typed as Adapter<Any>, each one
 * compiles against a field of any type.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

// Adapters of the page input's fields (OptionalFieldsInputAdapterNd/Md, TwoOptionalFieldsAdapter) whose types have no writable value (as UnsupportedAdapter7):
// reading and writing both fail.

object NestedRecordAdapter : Adapter<Any> {
  /**
   * The reader and scalar adapters are only handed to AdapterErrors with the hidden strings; this
   * method reads no token itself.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // The validator sees the value before the write fails, so any exception it raises surfaces in
    // place of the NullPointerException.
    ObjectValidator.validate(value)
    // Thrown for every value, so the writer never receives anything for this field and the
    // caller's whole input write stops here.
    throw NullPointerException()
  }
}

/**
 * Same read and write failures as the adapter above; as an object it holds no state, so one
 * instance can serve every field it is wired to.
 */
object MoreEntries : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * Writing fails here for valid and invalid values alike; only an exception from the validator
 * changes which error the caller sees.
 */
object TypeConditionAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * Reading fails with the AdapterErrors error and writing with NullPointerException, so callers
 * handling both paths meet two different exception sources.
 */
object NodeValueAdapterRef : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

object SelectionData : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * fromJson never yields a value, so no response field parsed with it reaches the caller.
 */
object AccessLimits : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * The name Tag is an Apollo adapter here, not a log tag; its calls fail as the others do.
 */
object Tag : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

object ThrowingAdapterM2 : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * This adapter shares its simple name with the connectivity callback in app.achievements; imports
 * must name the package to pick the right one.
 */
object NetworkCallback : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * Despite its name it writes no optional field: toJson throws whether the value is present or not.
 */
object FirstOptionalFieldAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * Wired to any field, it makes both directions of that field fail; the value's type is not
 * inspected beyond the validator.
 */
object Content : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * As with the others, reading and writing both end in an exception, so it cannot round-trip any
 * value.
 */
object NestedValueAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}

/**
 * Last of the thirteen: the same throwing read and validate-then-throw write as every adapter in
 * this file.
 */
object ItemAdapter : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
    throw AdapterErrors.create(reader, StringDecryptor.decodeString(""), customScalarAdapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}
