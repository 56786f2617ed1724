/*
 * Maps ValueWrapper to and from a JSON object with a single nullable string field, whose name
 * comes from TypedItemAdapter.decrypt in both directions.
 */
package adapters

import app.graphql4.ValueWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NullableStringHolderAdapter2 : Adapter<ValueWrapper> {
    const val SIZE = 8

    private val FIELD_NAMES = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueWrapper {
        var __value: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A missing field and a JSON null both leave value null, so reading never fails
                // for lack of this field.
                0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ValueWrapper(
            value = __value
        )
    }

    /**
     * No beginObject is called here, so an object must already be open on writer; a null value is
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueWrapper) {
        writer.name(TypedItemAdapter.decrypt(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
