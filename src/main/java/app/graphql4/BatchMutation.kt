/*
 * Describes a GraphQL mutation whose only variable is a list of StringPair values. Apollo reads
 * rootField for the selection set, serializeVariables to send items and adapter to parse the
 * reply. Equality, hashing and toString all depend only on items.
 */
package app.graphql4

import adapters.ItemListAdapter2
import app.adapters.StringPairAdapter
import app.graphql.MutationRootType
import app.graphql.StringPair
import app.query.FragmentListSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class BatchMutation(
  items: List<StringPair>,
) : Mutation<Mutation.Data> {
  @JvmField
  val items: List<StringPair> = items

  /**
   * obj() wraps the list-item adapter so it reads and writes a JSON object, and the result is
   * viewed as Adapter<Mutation.Data> to fit the Mutation interface.
   */
  override fun adapter(): Adapter<Mutation.Data> = ItemListAdapter2.obj() as Adapter<Mutation.Data>

  /**
   * error() throws IllegalStateException with the decrypted text, so any caller asking for the
   * operation text gets an exception, never a string.
   */
  override fun document(): String = error(UpiHandleResult.decryptString(""))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BatchMutation) return false
    // List equality compares elements pairwise in order, so the same pairs in a different order
    // make the mutations unequal.
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    return items.hashCode()
  }

  override fun id(): String = UpiHandleResult.decryptString("")

  override fun name(): String = UpiHandleResult.decryptString("")

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = UpiHandleResult.decryptString(StringTable.getString(7742)), type = MutationRootType.objectType()
  ).selections(FragmentListSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    // Only a name/value entry is written, so the caller must already have opened the JSON object;
    // list() makes StringPairAdapter emit items as a JSON array, one element per pair.
    writer.name(UpiHandleResult.decryptString(StringTable.getString(7751)))
    StringPairAdapter.obj().list().toJson(writer, adapters, items)
  }

  override fun toString(): String =
      UpiHandleResult.decryptString("") + items + ')'

  companion object
}
