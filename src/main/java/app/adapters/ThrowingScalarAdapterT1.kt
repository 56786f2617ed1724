/*
 * Adapter for Any whose calls always throw; OptionalFieldsInputAdapterNd uses it for
 * optionalValue20, so a Present non-null value there stops that whole serialization.
 */
package app.adapters

import adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import validation.ObjectValidator

object ThrowingScalarAdapterT1 : Adapter<Any> {
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Any {
    throw AdapterErrors.adapterError(reader, StringDecryptor.decodeString(""), adapters, StringDecryptor.decodeString(""), StringDecryptor.decodeString(""))
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Any) {
    // The value is validated first, then NullPointerException is thrown unconditionally, so no
    // JSON is ever written.
    ObjectValidator.validate(value)
    throw NullPointerException()
  }
}
