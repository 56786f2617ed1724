/*
 * Describes a query that takes a slot index and three OptionalQuintet slot inputs.
 * serializeVariables writes the index as an Int and then each slot as a nested JSON object, in a
 * fixed order. equals and hashCode cover all four constructor values. The root field pairs
 * StringTable entry 7742 with ListSelections, and ListHolderAdapter parses the result.
 */
package app.graphql4

import adapters.ListHolderAdapter
import app.adapters.FiveFieldInputAdapter
import app.graphql.OptionalQuintet
import app.graphql.QueryRootType
import app.query.ListSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class SlotsQuery(
  val slotIndex: Int,
  val firstSlot: OptionalQuintet,
  val secondSlot: OptionalQuintet,
  val thirdSlot: OptionalQuintet,
) : Query<Query.Data> {
  // The operation document is not available at runtime.
  override fun document(): String = error(StringDecoder2.decryptString(""))

  override fun name(): String = StringDecoder2.decryptString("")

  override fun id(): String = StringDecoder2.decryptString("")

  override fun adapter(): Adapter<Query.Data> = ListHolderAdapter.obj()

  /**
   * Writes four name/value pairs in the order index, first, second, third. Every name is followed
   * by exactly one value, so no key is ever omitted.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder2.decryptString(""))
    IntAdapter.toJson(writer, customScalarAdapters, slotIndex)
    writer.name(StringDecoder2.decryptString(""))
    // obj() wraps the adapter so that each slot is written between beginObject and endObject. A
    // new wrapper is created for each slot.
    FiveFieldInputAdapter.obj().toJson(writer, customScalarAdapters, firstSlot)
    writer.name(StringDecoder2.decryptString(""))
    FiveFieldInputAdapter.obj().toJson(writer, customScalarAdapters, secondSlot)
    writer.name(StringDecoder2.decryptString(""))
    FiveFieldInputAdapter.obj().toJson(writer, customScalarAdapters, thirdSlot)
  }

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = StringDecoder2.decryptString(StringTable.lookup(7742)), type = QueryRootType.type)
      .selections(ListSelections.listSelections)
      .build()

  /**
   * Compares the index first, then the three slots in order, and returns false at the first
   * mismatch.
   */
  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other !is SlotsQuery -> false
      slotIndex != other.slotIndex -> false
      firstSlot != other.firstSlot -> false
      secondSlot != other.secondSlot -> false
      thirdSlot != other.thirdSlot -> false
      else -> true
    }

  /**
   * Folds in the same four values that equals compares. For example, slotIndex 2 gives a starting
   * result of 2, because Int.hashCode returns the value itself, before each slot hash is combined
   * with a factor of 31.
   */
  override fun hashCode(): Int {
    var result = slotIndex.hashCode()
    result = 31 * result + firstSlot.hashCode()
    result = 31 * result + secondSlot.hashCode()
    result = 31 * result + thirdSlot.hashCode()
    return result
  }

  /**
   * Each slot is appended through its own toString, between separators decoded on every call.
   */
  override fun toString(): String =
    StringBuilder(StringDecoder2.decryptString("")).append(slotIndex).append(StringDecoder2.decryptString(""))
      .append(firstSlot).append(StringDecoder2.decryptString("")).append(secondSlot).append(StringDecoder2.decryptString(""))
      .append(thirdSlot).append(')').toString()

  companion object
}
