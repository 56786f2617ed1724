/*
 * Converts a ResetLanguageData between JSON and objects. Its single nested result is read by
 * TypedFragmentsAdapter through a buffered wrapper that accepts null. toJson writes the decoded
 * key and then the ngpPlayer_resetPreferredLanguage value.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.ResetLanguageData
import app.graphql4.ResetLanguageResult

object ResultHolderAdapter : Adapter<ResetLanguageData> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ResetLanguageData {
    var data: ResetLanguageResult? = null
    while (true) {
      // Only a result of 0 fills data, and any other result stops the loop, so an absent key
      // leaves the result null without throwing.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> data = TypedFragmentsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ResetLanguageData(data)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResetLanguageData,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    TypedFragmentsAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.ngpPlayer_resetPreferredLanguage)
  }
}
