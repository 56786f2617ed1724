/*
 * Reads and writes GradientConfig as an Apollo adapter, with a required enum orientation and a
 * required showGradient boolean. The orientation is read as a string through
 * JsonReadHelper.readString and turned into a BetaEnumValue by fromRawValue. On write, its raw
 * value goes out directly through writer.value. Unlike the nullable adapters in this package, both
 * fields here must be present.
 */
package app.graphql5

import adapters.JsonReadHelper
import app.graphql.BetaEnumValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueDataAdapter : Adapter<GradientConfig> {
  val ADAPTER_VERSION: Int = 8;

  private val FIELD_NAMES: List<String> = listOf(EncodedStringAdapter.decodeString(""), EncodedStringAdapter.decodeString(""));

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GradientConfig {
    var orientation: BetaEnumValue? = null;
    var showGradient: Boolean? = null;
    reader@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> {
          // JsonReadHelper.readString receives the reader, two decoded strings and the scalar
          // adapters. Its string result is what fromRawValue maps to an enum value.
          val rawValue = JsonReadHelper.readString(
            reader,
            EncodedStringAdapter.decodeString(""),
            customScalarAdapters,
            EncodedStringAdapter.decodeString("")
          );
          orientation = BetaEnumValue.fromRawValue(rawValue);
        }
        // This uses the non-nullable BooleanAdapter rather than the nullable variant used for the
        // other flags.
        1 -> { showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters); }
        else -> { break@reader; }

      }
    }
    val o = GradientConfig.toStringSeparator;
    // If either field never appeared, its local is still null and !! throws NullPointerException
    // instead of building a partial config.
    return GradientConfig(orientation!!, showGradient!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GradientConfig) {
    writer.name(EncodedStringAdapter.decodeString(""));
    // Writes the enum's raw string, which is the same form fromRawValue accepts when reading back.
    writer.value(value.orientation.value);
    writer.name(EncodedStringAdapter.decodeString(""));
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient);
  }
}
