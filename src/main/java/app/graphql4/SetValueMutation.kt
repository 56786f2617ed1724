/*
 * Describes a GraphQL mutation with a required key and an optional extra string; its reply is
 * decoded through ObjectWrapperAdapter2. Apollo reads rootField for the selections from
 * ViewerSelections, serializeVariables to emit key and then extra, and adapter to parse the
 * response. Equality and hashing use both variables, so an instance with extra null differs from
 * one with extra set.
 */
package app.graphql4

import adapters.ObjectWrapperAdapter2
import app.graphql.MutationRootType
import app.query.ViewerSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class SetValueMutation(
  @JvmField val key: String,
  @JvmField val extra: String?,
) : Mutation<Mutation.Data> {
  /**
   * obj() makes the wrapper adapter read and write a JSON object, and the result is viewed as
   * Adapter<Mutation.Data> to satisfy the interface.
   */
  override fun adapter(): Adapter<Mutation.Data> = ObjectWrapperAdapter2.obj() as Adapter<Mutation.Data>

  /**
   * error() always throws here, so requesting the operation text raises an exception.
   */
  override fun document(): String = error(UpiHandleResult.decryptString(""))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetValueMutation) return false
    if (key != other.key) return false
    if (extra != other.extra) return false
    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    // A null extra contributes 0: a key hash of 4 with extra null gives 124.
    result = 31 * result + extra.hashCode()
    return result
  }

  override fun id(): String = UpiHandleResult.decryptString("")

  override fun name(): String = UpiHandleResult.decryptString("")

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = UpiHandleResult.decryptString(StringTable.getString(7742)), type = MutationRootType.objectType()
  ).selections(ViewerSelections.list).build()

  /**
   * Both entries go into the object the caller opened.
   */
  override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
    writer.name(UpiHandleResult.decryptString(""))
    StringAdapter.toJson(writer, adapters, key)
    writer.name(UpiHandleResult.decryptString(""))
    // NullableStringAdapter writes JSON null when extra is absent, so the extra entry is still
    // emitted.
    NullableStringAdapter.toJson(writer, adapters, extra)
  }

  override fun toString(): String {
    // A null extra prints as the text null between the decrypted pieces.
    return UpiHandleResult.decryptString("") + key + UpiHandleResult.decryptString("") + extra + ')'
  }

  companion object
}
