/*
 * Apollo Adapter that reads and writes a ResultDataHolder made of two optional nested objects.
 * fromJson walks the object's keys with selectName against FIELD_NAMES and hands each matched
 * value to TitledItemAdapter or WrapperObjectAdapter. toJson writes the same two fields in that
 * fixed order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object PairAdapter : Adapter<ResultDataHolder> {
    private val FIELD_NAMES: List<String>

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          ResultDataHolder {
        var primary: TypedEntity?
        var secondary: VerticalArtworkHolder2?
        primary = null
        secondary = null
        // The branch numbers are positions in FIELD_NAMES, so the list order set in init must stay
        // in step with these cases. A key that never appears leaves its field null, and a repeated
        // key keeps the last value read.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                  primary = TitledItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                  continue
                }
                1 -> {
                  secondary = WrapperObjectAdapter.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  continue
                }
                else -> break
              }
          }
        return ResultDataHolder(primary, secondary)
    }

    override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: ResultDataHolder,
        ) {
        writer.name(decodeString(""))
        TitledItemAdapter.obj(true).nullable().toJson(writer,
            customScalarAdapters, value.primary)
        writer.name(decodeString(""))
        WrapperObjectAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.secondary)
    }

    init {
        val name: String = decodeString("")
        val on: String = decodeString("")
        FIELD_NAMES = listOf(name, on)
    }
}
