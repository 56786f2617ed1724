/*
 * Converts a JSON object of six integer sample percentages to TrackingSampleRates and back. Each
 * JSON key is matched to a slot by its position in FIELD_NAMES. fromJson fills a six-slot array by
 * index, and toJson writes the six rates in that same index order.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.TrackingSampleRates

// Reads TrackingSampleRates: the six sample percentages of the app's quality tracking, in the model's order.
object MetricsAdapter : Adapter<TrackingSampleRates> {
  private val FIELD_NAMES: List<String> = List(6) { StringDecoder3.decrypt("") }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingSampleRates {
    val rates = arrayOfNulls<Int>(6)
    while (true) {
      val index = reader.selectName(FIELD_NAMES)
      // selectName yields -1 once no listed key remains, so any index outside 0..5 ends the
      // object.
      if (index !in 0..5) break
      rates[index] = IntAdapter.fromJson(reader, customScalarAdapters)
    }
    // Every rate is required. If a key never appears, its slot stays null and !! throws
    // NullPointerException. If a key appears twice, its last value is kept.
    return TrackingSampleRates(rates[0]!!, rates[1]!!, rates[2]!!, rates[3]!!, rates[4]!!, rates[5]!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackingSampleRates) {
    // The rate at list position i is written under FIELD_NAMES[i]. For example,
    // cpuTrackingSamplePercentage sits at position 1 and is read back as rates[1], the second
    // constructor argument. This order and the constructor's must therefore stay in step.
    val rates = listOf(value.navigationLevelTrackingSamplePercentage, value.cpuTrackingSamplePercentage,
        value.batteryTrackingSamplePercentage, value.memoryTrackingSamplePercentage,
        value.fpsPerfTrackingSamplePercentage, value.networkPerfTrackingSamplePercentage)
    rates.forEachIndexed { index, rate ->
      writer.name(FIELD_NAMES[index])
      IntAdapter.toJson(writer, customScalarAdapters, rate)
    }
  }
}
