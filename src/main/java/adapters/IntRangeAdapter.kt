/*
 * Converts a TestCell to and from a JSON object with two integer fields, matched by their position
 * in FIELD_NAMES: index 0 fills testId and index 1 fills cell.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.TestCell
import unnamed.StringTable

public object IntRangeAdapter : Adapter<TestCell> {
  private val FIELD_NAMES: List<String> = listOf(StringCodec.decode(StringTable.get(7766)),
      StringCodec.decode(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TestCell {
    var testId: Int? = null
    var cell: Int? = null
    // Fields may arrive in either order, and the loop ends once selectName no longer returns a
    // listed index.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either field never appeared, the !! throws NullPointerException, so both fields are
    // required.
    return TestCell(testId = testId!!, cell = cell!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TestCell) {
    // Fields are written in FIELD_NAMES order, with testId first, matching the indexes fromJson
    // uses.
    writer.name(StringCodec.decode(StringTable.get(7766)))
    IntAdapter.toJson(writer, customScalarAdapters, value.testId)
    writer.name(StringCodec.decode(""))
    IntAdapter.toJson(writer, customScalarAdapters, value.cell)
  }
}
