/*
 * Reads a polymorphic object into MixedFragmentData. It first finds __typename, then rewinds the
 * reader so each of three fragment adapters can re-read the same object when that typename is
 * among the fragment's possible types. toJson writes the typename followed by the fields of
 * whichever fragments are present.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ItemDetailsAdapter : Adapter<MixedFragmentData> {
  private val FIELD_NAMES = listOf(decodeString(str = ""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MixedFragmentData {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename the fragment checks below cannot be evaluated, so a missing one throws
    // IllegalStateException with the lazily built message.
    checkNotNull(__typename) {
      decodeString(str = "")
    }
    // The rewind is needed because the typename scan consumes the object. Without it, the next
    // adapter would start past the fields.
    reader.rewind()
    val typenameField: StatValue2? = if (possibleTypes(decodeString(str = "")).evaluate(
          customScalarAdapters.variables(), __typename)) {
      StringIntIntAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val typenameField1: TypenameHolder2? = if (possibleTypes(decodeString(str = "")).evaluate(
          customScalarAdapters.variables(), __typename)) {
      StringValueAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val typenameField2: Typename? = if (possibleTypes(decodeString(str = "")).evaluate(
          customScalarAdapters.variables(), __typename)) {
      SingleStringAdapter5.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return MixedFragmentData(__typename, typenameField, typenameField1, typenameField2)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MixedFragmentData
  ) {
    writer.name(decodeString(str = ""))
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Null fragments are skipped, so only the parts that matched the typename on reading are
    // written into the same object.
    value.primary?.let { StringIntIntAdapter.toJson(writer, customScalarAdapters, it) }
    value.secondary?.let { StringValueAdapter.toJson(writer, customScalarAdapters, it) }
    value.extra?.let { SingleStringAdapter5.toJson(writer, customScalarAdapters, it) }
  }

  const val VERSION: Int = 8
}
