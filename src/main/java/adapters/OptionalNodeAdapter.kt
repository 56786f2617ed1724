/*
 * Converts AggregatedStatData, whose only property is an optional nested object parsed by
 * NodeAdapter2. Unlike the adapters with required objects, a missing key or JSON null yields a
 * null property instead of an exception.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql4.AggregatedStatData
import app.graphql4.AggregatedStatEntry

object OptionalNodeAdapter : Adapter<AggregatedStatData> {
  const val DEFAULT_CAPACITY: Int = 8

  private val selectNames: List<String> = listOf(
    TypedItemAdapter.decrypt(""),
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatData {
    var aggregatedStatValue: AggregatedStatEntry? = null
    while (true) {
      when (reader.selectName(selectNames)) {
        // nullable() wraps obj(true), so a JSON null is accepted as null before any object parsing
        // starts. Any other value is read as a buffered object by NodeAdapter2.
        0 -> aggregatedStatValue = NodeAdapter2.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AggregatedStatData(
      ngpStat_aggregatedStatValue = aggregatedStatValue
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatData) {
    writer.name(TypedItemAdapter.decrypt(""))
    // The key is written even when the value is null, and the null is emitted as JSON null.
    NodeAdapter2.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
  }
}
