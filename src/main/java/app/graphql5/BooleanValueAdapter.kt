/*
 * Apollo adapter that turns a one-field JSON object into a Visibility model and writes it back.
 * fromJson loops over the object's names and keeps the Boolean it finds, then builds the model.
 * toJson writes the same decoded field name, then the Boolean.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.StringTable

object BooleanValueAdapter : Adapter<Visibility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Visibility {
        var __hidden: Boolean? = null
        while (true) {
            // selectName gives the index of the matching entry in NAMES. Any other result ends the
            // loop, so the field may appear anywhere in the object.
            when (reader.selectName(NAMES)) {
                0 -> __hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read only so that the model's static strings are set up
        Visibility.toStringPrefix
        // If the field never appeared, __hidden is still null and the !! below throws a
        // NullPointerException rather than defaulting to false.
        return Visibility (
            isHidden = __hidden!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Visibility) {
        writer.name(EncodedStringAdapter.decodeString(StringTable.getString(7814)))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }

    private val NAMES: List<String> = listOf(
         EncodedStringAdapter.decodeString(StringTable.getString(7814))
    )

    const val SIZE: Int = 8
}
