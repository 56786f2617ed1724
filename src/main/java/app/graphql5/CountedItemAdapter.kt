/*
 * Apollo adapter that reads and writes IntRefData as a JSON object with a count and an optional
 * nested item handled by ItemsHolderAdapter. fromJson collects fields until selectName reports no
 * further matching name, and toJson delegates to writeItem, which emits both fields in a fixed
 * order.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CountedItemAdapter : Adapter<IntRefData> {
  /**
   * Position matters: fromJson reads index 0 as the count and index 1 as the item, so this list
   * and the when branches must stay in step.
   */
  private val FIELD_NAMES: List<String> = listOf(
      EncodedStringAdapter.decodeString(""),
      EncodedStringAdapter.decodeString("")
     )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntRefData {
    var count: Int? = null
    var item: VideoHolder? = null
    loop@ while(true) {
      val selectName = reader.selectName(FIELD_NAMES)
      when (selectName) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> item = ItemsHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // count is required, so JSON without it leaves count null and the !! throws
    // NullPointerException; a missing item simply stays null.
    return IntRefData(count!!, item)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IntRefData) {
    writeItem(writer, customScalarAdapters, value)
  }

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IntRefData) {
    writer.name(EncodedStringAdapter.decodeString(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name(EncodedStringAdapter.decodeString(""))
    ItemsHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.item)
  }
}
