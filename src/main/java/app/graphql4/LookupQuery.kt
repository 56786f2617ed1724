/*
 * Apollo query that takes one required id string and parses its response into
 * PreviousOccurrenceLeaderboardData through OptionalSingleHolderAdapter. rootField supplies the
 * query-root selection tree from RelatedSelections, serializeVariables writes the id as the only
 * variable, and document() throws rather than returning text.
 */
package app.graphql4

import adapters.OptionalSingleHolderAdapter
import app.graphql.QueryRootType
import app.query.RelatedSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

public class LookupQuery(
  public val id: String,
) : Query<PreviousOccurrenceLeaderboardData> {
  public override fun name(): String = UpiHandleResult.decryptString("")

  public override fun id(): String = UpiHandleResult.decryptString("")

  public override fun document(): String = error(UpiHandleResult.decryptString(""))

  /**
   * Identity rests only on id, so two lookups with the same id are interchangeable, for example as
   * map or cache keys.
   */
  public override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is LookupQuery) return false
    if (id != o.id) return false
    return true
  }

  public override fun hashCode(): Int = id.hashCode()

  public override fun toString(): String = UpiHandleResult.decryptString("") + id + ')'

  public override fun adapter(): Adapter<PreviousOccurrenceLeaderboardData> = OptionalSingleHolderAdapter.obj()

  /**
   * Uses the same string-table entry 7742 for the field name as the mutations, but types the field
   * with the query root.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = UpiHandleResult.decryptString(StringTable.lookup(7742)),
    type = QueryRootType.type
  )
      .selections(RelatedSelections.relatedSelections)
      .build()

  /**
   * Writes exactly one variable; id is non-null, so StringAdapter always writes a string value.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, id)
  }

  public companion object
}
