/*
 * Describes a query that takes a required slug and an optional count and label. serializeVariables
 * writes the three values under decoded names. equals and hashCode compare exactly those three
 * fields, so two instances built from the same arguments match as map or set keys. The root field
 * pairs StringTable entry 7742 with FirstPageSelections.
 */
package app.graphql4

import adapters.OptionalRefAdapter2
import app.graphql.QueryRootType
import app.query.FirstPageSelections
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

class EntryQuery(val slug: String, val count: Int?, val label: String?) : Query<Query.Data> {
  // The operation document is not available at runtime.
  override fun document(): String = error(StringDecoder2.decryptString(""))

  override fun name(): String = StringDecoder2.decryptString("")

  override fun id(): String = StringDecoder2.decryptString("")

  override fun adapter(): Adapter<Query.Data> = OptionalRefAdapter2.obj() as Adapter<Query.Data>

  /**
   * Each writer.name must be followed by exactly one value. The nullable adapters write JSON null
   * when count or label is null, so all three keys are always present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(StringDecoder2.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, slug)
    writer.name(StringDecoder2.decryptString(""))
    NullableIntAdapter.toJson(writer, customScalarAdapters, count)
    writer.name(StringDecoder2.decryptString(""))
    NullableStringAdapter.toJson(writer, customScalarAdapters, label)
  }

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = StringDecoder2.decryptString(StringTable.lookup(7742)), type = QueryRootType.type)
      .selections(FirstPageSelections.selections)
      .build()

  /**
   * Checks the fields in declaration order and stops at the first difference.
   */
  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other !is EntryQuery -> false
      slug != other.slug -> false
      count != other.count -> false
      label != other.label -> false
      else -> true
    }

  /**
   * A null count or label hashes to 0 through Kotlin's nullable hashCode. For example, a slug hash
   * of 5 with both values null gives 31*(31*5+0)+0 = 4805.
   */
  override fun hashCode(): Int {
    var result = slug.hashCode()
    result = 31 * result + count.hashCode()
    result = 31 * result + label.hashCode()
    return result
  }

  /**
   * A null count or label is appended as the text null.
   */
  override fun toString(): String =
    StringBuilder(StringDecoder2.decryptString("")).append(slug).append(StringDecoder2.decryptString(""))
      .append(count).append(StringDecoder2.decryptString("")).append(label).append(')').toString()

  companion object
}
