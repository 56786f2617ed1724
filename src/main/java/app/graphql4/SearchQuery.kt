/*
 * Defines an Apollo query built from a required term, an optional limit and an optional cursor.
 * rootField puts PageQuerySelections under a field on the query root type, and
 * OptionalItemHolderAdapter reads the response. serializeVariables writes the three values as
 * named JSON entries. equals, hashCode and toString all use the same three fields in the same
 * order.
 */
package app.graphql4

import adapters.OptionalItemHolderAdapter
import app.graphql.QueryRootType
import app.query.PageQuerySelections
import app.text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class SearchQuery(
  val term: String,
  val limit: Int?,
  val cursor: String?) : Query<Query.Data> {
  override fun id(): String = StringDecoder2.decryptString("")

  override fun name(): String = StringDecoder2.decryptString("")

  override fun document(): String {
      throw IllegalStateException(StringDecoder2.decryptString("").toString())
  }

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Query.Data> = OptionalItemHolderAdapter.obj() as Adapter<Query.Data>

  override fun rootField(): CompiledField {
      val type = QueryRootType.type
      val fieldName = StringDecoder2.decryptString(StringTable.getString(7742))
      val selections = PageQuerySelections.selections
      return CompiledField.Builder(fieldName, type).selections(selections).build()
  }

  /**
   * Writes term, limit and cursor in that order, each under a decoded key. The nullable adapters
   * write a null limit or cursor as JSON null, while term goes through the non-null StringAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      val termAdapter = StringAdapter
      val termKey = StringDecoder2.decryptString("")
      writer.name(termKey)
      termAdapter.toJson(writer, customScalarAdapters, term)

      val limitAdapter = NullableIntAdapter
      val limitKey = StringDecoder2.decryptString("")
      writer.name(limitKey)
      limitAdapter.toJson(writer, customScalarAdapters, limit)

      val cursorAdapter = NullableStringAdapter
      val cursorKey = StringDecoder2.decryptString("")
      writer.name(cursorKey)
      cursorAdapter.toJson(writer, customScalarAdapters, cursor)
  }

  companion object {
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SearchQuery) return false
      if (term != other.term) return false
      if (limit != other.limit) return false
      if (cursor != other.cursor) return false
      return true
  }

  /**
   * Computes (term*31 + limit)*31 + cursor, and a null limit or cursor counts as 0. For term "a"
   * (hash 97), limit 10 and no cursor: (3007 + 10)*31 = 93527.
   */
  override fun hashCode(): Int {
      var res = term.hashCode() * 31
      val inc = limit?.hashCode() ?: 0
      res += inc
      res *= 31
      val addr = cursor?.hashCode() ?: 0
      res += addr
      return res
  }

  /**
   * A null limit is appended as the text null. The cursor and the closing ')' go to
   * ToStringHelper.appendAndClose, whose String result is returned.
   */
  override fun toString(): String {
      val sb = StringBuilder(StringDecoder2.decryptString(""))
      sb.append(term)
      val addr1 = StringDecoder2.decryptString("")
      sb.append(addr1)
      val frag = limit
      sb.append(frag)
      val addr2 = StringDecoder2.decryptString("")
      sb.append(addr2)
      val cursorVal = cursor
      val result = ToStringHelper.appendAndClose(sb, cursorVal, ')')
      return result
  }

}
