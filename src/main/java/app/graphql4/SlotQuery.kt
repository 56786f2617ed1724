/*
 * Defines a query sent by operation id that takes a slot key and a page size, and whose answer is
 * read by OptionalItemAdapter2 wrapped as an object adapter. The two constructor values feed
 * serializeVariables, equality, hashing and text form alike, so queries with the same key and size
 * are equal. The root field pairs the query root type with the selections from
 * UnionQuerySelections.
 */
package app.graphql4

import adapters.OptionalItemAdapter2
import app.graphql.QueryRootType
import app.query.UnionQuerySelections
import app.hash.IntAppender
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class SlotQuery(val slotKey: String, val pageSize: Int) : Query<Query.Data> {

  companion object {
    val OPERATION_ID: String = UpiHandleResult.decryptString("")

    val OPERATION_NAME: String = UpiHandleResult.decryptString("")
  }

  override fun id(): String = OPERATION_ID

  // The operation document is not bundled; only the id is sent.
  override fun document(): String = error(UpiHandleResult.decryptString(""))

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return CompiledField.Builder(UpiHandleResult.decryptString(StringTable.lookup(7742)), QueryRootType.type).selections(UnionQuerySelections.selections).build()
  }

  /**
   * The cast to Adapter<Query.Data> is unchecked.
   */
  override fun adapter(): Adapter<Query.Data> = OptionalItemAdapter2.obj() as Adapter<Query.Data>

  /**
   * Writes the key and then the page size, each as a name followed by its value, inside the object
   * the caller opened.
   */
  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, adapters, slotKey)
    writer.name(UpiHandleResult.decryptString(""))
    IntAdapter.toJson(writer, adapters, pageSize)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SlotQuery) return false

    return true &&
        slotKey == other.slotKey &&
        pageSize == other.pageSize
  }

  override fun hashCode(): Int {
    var result =  slotKey.hashCode()
    // Int.hashCode is the value itself, so a key hash of 2 with page size 10 gives 31 * 2 + 10 =
    // 72.
    result = 31 * result + pageSize.hashCode()
    return result
  }

  /**
   * IntAppender.finish receives the builder after the prefix, key and separator have been
   * appended, along with the page size and the closing parenthesis.
   */
  override fun toString(): String = IntAppender.finish(StringBuilder(UpiHandleResult.decryptString("")).append(slotKey).append(UpiHandleResult.decryptString(""),
      ), pageSize, ')')
}
