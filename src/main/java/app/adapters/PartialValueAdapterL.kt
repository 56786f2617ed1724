/*
 * Apollo adapters writing the page query's row-type selection as nested JSON: the wrapper's
 * adapter writes an object whose adapter writes a list of enum names. Only the enum adapter can
 * read; the two input adapters throw on reading.
 */
package app.adapters

import adapters.AdapterErrors
import app.graphql.OptionalWrapperD
import app.graphql.PresentValueInput
import app.graphql.TitlesField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

// Writes the page query's row selection (OptionalWrapperD -> PresentValueInput -> rowTypes); input only.
object PartialValueAdapterL : Adapter<OptionalWrapperD> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalWrapperD =
    throw AdapterErrors.readError(reader, StringDecoder.decode(""), customScalarAdapters, StringDecoder.decode(""), StringDecoder.decode(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OptionalWrapperD) {
    // An absent field is left out of the JSON rather than written as null; a present null still
    // goes through nullable and is written as null.
    if (value.value is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      // optional unwraps the present value, nullable handles null, and obj wraps
      // PresentValueInputAdapter's fields in braces.
      PresentValueInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.value)
    }
  }
}

object PresentValueInputAdapter : Adapter<PresentValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresentValueInput =
    throw AdapterErrors.readError(reader, StringDecoder.decode(""), customScalarAdapters, StringDecoder.decode(""), StringDecoder.decode(""))

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresentValueInput) {
    if (value.rowTypes is Optional.Present) {
      writer.name(StringDecoder.decode(""))
      // Each element goes through TitlesFieldAdapter, giving an array of enum names.
      TitlesFieldAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.rowTypes)
    }
  }
}

// Enum values go on the wire under their names.
object TitlesFieldAdapter : Adapter<TitlesField> {
  /**
   * A null string fails at the !!, and a name TitlesField lacks makes valueOf throw
   * IllegalArgumentException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitlesField =
    TitlesField.valueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitlesField) {
    writer.value(value.name)
  }
}
