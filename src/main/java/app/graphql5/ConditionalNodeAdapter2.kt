/*
 * Reads and writes a polymorphic value whose JSON holds a type name plus the fields of up to two
 * inline fragments, each handled by its own adapter. Parsing takes the type name first, then
 * rewinds so each fragment adapter scans the object from its start, filling its slot only when the
 * type name is among that fragment's possible types. Writing emits the type name and lets each
 * non-null fragment adapter add its fields to the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalNodeAdapter2 : Adapter<FeatureConfigurationOrUnavailable> {
  private val selectNames = listOf(StringDecoder.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureConfigurationOrUnavailable {
    var typename: String? = null; var upiConfiguration: HandleConfigurationHolder? = null; var featureUnavailable: FailureReason2? = null
    while (true) {
      when (reader.selectName(selectNames)) {
         0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
         else -> {
           // Any key other than the type name, or the end of the object, lands here; reaching it
           // before the type name was read is an error.
           if (typename == null) {
             throw IllegalStateException(StringDecoder.decode("").toString())
           }
           // Rewinding before each check lets both fragment adapters read the whole object;
           // without it the second adapter would start where the first one stopped.
           reader.rewind()
           if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), typename)) {
             upiConfiguration = SingleAdapter.fromJson(reader, customScalarAdapters)
           }
           reader.rewind()
           if (possibleTypes(StringDecoder.decode("")).evaluate(customScalarAdapters.variables(), typename)) {
             featureUnavailable = NullableStringValueAdapter.fromJson(reader, customScalarAdapters)
           }
           return FeatureConfigurationOrUnavailable(typename, upiConfiguration, featureUnavailable)
         }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureConfigurationOrUnavailable) {
    writer.name(StringDecoder.decode("")); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onUPIConfiguration != null) {
      SingleAdapter.toJson(writer, customScalarAdapters, value.onUPIConfiguration)
    }
    if (value.onFeatureUnavailable != null) {
      NullableStringValueAdapter.toJson(writer, customScalarAdapters, value.onFeatureUnavailable)
    }
  }
}
