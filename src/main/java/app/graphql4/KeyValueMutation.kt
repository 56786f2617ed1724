/*
 * Apollo mutation with two required strings, key and value, whose response becomes PushConsentData
 * through the adapter from RequiredObjectAdapter. The client takes its selection tree from
 * rootField and writes the variables with serializeVariables. Asking for document() always throws.
 */
package app.graphql4

import adapters.RequiredObjectAdapter
import app.graphql.MutationRootType
import app.query.ListArgumentSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

public class KeyValueMutation(
  public val key: String,
  public val value: String,
) : Mutation<PushConsentData> {
  public override fun name(): String = UpiHandleResult.decryptString("")

  public override fun id(): String = UpiHandleResult.decryptString("")

  /**
   * error() throws IllegalStateException with the decoded message, so this operation never returns
   * document text.
   */
  public override fun document(): String = error(UpiHandleResult.decryptString(""))

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyValueMutation) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  /**
   * Standard 31-multiplier hash over the same two fields equals compares, so equal mutations hash
   * alike; swapping key and value usually changes the hash.
   */
  public override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  public override fun toString(): String = UpiHandleResult.decryptString("") + key + UpiHandleResult.decryptString("") + value + ')'

  public override fun adapter(): Adapter<PushConsentData> = RequiredObjectAdapter.obj()

  /**
   * Root field on the mutation root type, with child selections from ListArgumentSelections; its
   * name comes from string-table entry 7742, the same entry the other operations here use.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = UpiHandleResult.decryptString(StringTable.lookup(7742)),
    type = MutationRootType.type
  )
      .selections(ListArgumentSelections.selections)
      .build()

  /**
   * Writes the key variable before the value variable, each a name followed by its string; both
   * are non-null, so no null branch is needed.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, key)

    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value)
  }

  public companion object
}
