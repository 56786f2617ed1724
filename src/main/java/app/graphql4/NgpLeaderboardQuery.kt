/*
 * Describes an Apollo query keyed by a client id, an optional previous-occurrence number and an
 * optional extra filter, whose response is read through the adapter into LeaderboardData5. The
 * operation name, id and root field name are decoded strings. rootField pairs that name with
 * QueryRootType and LastPageSelections, and serializeVariables writes the three constructor values
 * as JSON. equals and hashCode use the same three values.
 */
package app.graphql4

import app.graphql.QueryRootType
import app.query.LastPageSelections
import adapters.NullableObjectAdapter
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
import java.io.IOException
import unnamed.EncodedStrings

class NgpLeaderboardQuery(
   @JvmField val clientId: String,
   @JvmField val previousOccurrence: Int?,
   @JvmField val extraFilter: String?
) : Query<LeaderboardData5> {

   companion object {}

   override fun name(): String = StringTable.decryptString("")

   override fun id(): String = StringTable.decryptString("")
   /**
    * Always throws IllegalStateException, so code that asks this operation for its document text
    * gets an exception rather than a query string.
    */
   override fun document(): String {
      throw IllegalStateException(StringTable.decryptString("").toString())
   }

   override fun adapter(): Adapter<LeaderboardData5> {
      return NullableObjectAdapter.obj()
   }

   override fun rootField(): CompiledField {
      return CompiledField.Builder(
         StringTable.decryptString(EncodedStrings.lookup(7742)),
         QueryRootType.type
      )
         .selections(LastPageSelections.selections)
         .build()
   }

   /**
    * Writes only name/value pairs and opens no object itself, so the writer must already be inside
    * a JSON object. The order is clientId, previousOccurrence, extraFilter. The nullable adapters
    * write null for absent values, while clientId must be present.
    */
   @Throws(IOException::class)
   override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters
   ) {

      writer.name(StringTable.decryptString(""))
      StringAdapter.toJson(writer, customScalarAdapters, clientId)
      writer.name(StringTable.decryptString(EncodedStrings.lookup(7756)))
      NullableIntAdapter.toJson(writer, customScalarAdapters, previousOccurrence)
      writer.name(StringTable.decryptString(""))
      NullableStringAdapter.toJson(writer, customScalarAdapters, this.extraFilter)
   }

   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is NgpLeaderboardQuery) {
         return false
      }
      if (clientId != o.clientId) {
         return false
      }
      if (previousOccurrence != o.previousOccurrence) {
         return false
      }
      return extraFilter == o.extraFilter
   }

   /**
    * With clientId hash h and both optional values null, the result is h*31*31 = 961h.
    */
   override fun hashCode(): Int {
      var result = clientId.hashCode()
      result = 31 * result + (previousOccurrence?.hashCode() ?: 0)
      result = 31 * result + (extraFilter?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return ToStringHelper.appendLast(
         StringBuilder(StringTable.decryptString("")).append(clientId).append(StringTable.decryptString(""))
            .append(previousOccurrence).append(StringTable.decryptString("")),
         extraFilter, ')')
   }
}
