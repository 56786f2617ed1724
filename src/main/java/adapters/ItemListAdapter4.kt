/*
 * Reads and writes NgpProgressData, whose single field is a list of ProgressSlot objects, each
 * handled by TextAndRefAdapter through obj().list().
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql4.NgpProgressData
import app.graphql4.ProgressSlot

object ItemListAdapter4 : Adapter<NgpProgressData> {
    private val fieldNames: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgressData {
        var slots: List<ProgressSlot>? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> slots = TextAndRefAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field never appears, slots stays null and the !! throws NullPointerException.
        return NgpProgressData(slots!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgressData) {
        writer.name(TypedItemAdapter.decrypt(""))
        // Writes the list back under the same single field name; the adapter chain has no
        // nullable() step, so the slot list and its elements are written as required values.
        TextAndRefAdapter.obj().list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
    }
}
