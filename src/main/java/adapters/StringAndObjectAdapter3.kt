/*
 * Parses and writes a RecurringStateResult, first reading its type name and then handing the whole
 * object to AnyValuePairAdapter for the entries. fromJson scans only for the type name, fails if
 * it is missing, then rewinds so the entries adapter reads from the start. Unlike the conditional
 * adapters, the entries adapter runs on every read and write, with no type check.
 */
package adapters

import app.graphql5.AnyValuePairAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.RecurringStateResult

object StringAndObjectAdapter3 : Adapter<RecurringStateResult> {
   public const val VERSION: Int = 8

  private val FIELD_NAMES: List<String> = listOf(StringDecoder3.decrypt(""))

  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecurringStateResult {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // Only the type name is picked out in this pass; other fields are skipped by selectName
        // and read again after the rewind.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) {
      // The result needs a non-null type name, so its absence fails with an IllegalStateException.
      throw IllegalStateException(StringDecoder3.decrypt("").toString())
    }
    // Without rewinding, AnyValuePairAdapter would start after the fields already consumed by the
    // scan.
    reader.rewind()
    val recurringStateEntries = AnyValuePairAdapter.fromJson(reader, customScalarAdapters)
    return RecurringStateResult(
      typename = __typename,
      recurringStateEntries = recurringStateEntries
    )
  }

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecurringStateResult,
  ) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.getTypename())
    // The entries adapter writes its fields without a name of its own, so they join the same
    // object as the type name.
    AnyValuePairAdapter.toJson(writer, customScalarAdapters, value.getRecurringStateEntries())
  }
}
