/*
 * Rejects both directions for a non-null value type. Reads throw the AdapterErrors.readError
 * error, and writes validate the value through ObjectValidator and then throw
 * NullPointerException.
 */
package app.adapters

import validation.ObjectValidator
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.AdapterErrors

/**
 * Typed Any rather than Any?, unlike the other write-rejecting adapters, so Kotlin callers cannot
 * pass null to it.
 */
object WriteRejectingAdapter5 : Adapter<Any> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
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
    value: Any,
  ) {
    // An exception from validate takes the place of the NullPointerException; otherwise the throw
    // below always runs.
    ObjectValidator.validate(value)
    // This type has no writable value, so writing always fails.
    throw NullPointerException()
  }
}
