/*
 * Defines an Apollo query with one nullable input variable. Its responses are parsed by
 * RequiredNodeHolderAdapter, and its selections come from ScalarFieldSelections. Its name and id
 * come from decryptString. Equality compares the whole input, while the hash uses only the input's
 * value.
 */
package app.graphql4

import app.adapters.OptionalObjectInputAdapter2
import app.graphql.QueryRootType
import app.graphql.OptionalValueInput
import app.query.ScalarFieldSelections
import adapters.RequiredNodeHolderAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

class PreferencesQuery(
  val input: OptionalValueInput?,
) : Query<Query.Data> {
  public override fun name(): String = decryptString("")

  public override fun id(): String = decryptString("")

  /**
   * Asking for the document text always throws, so the operation is known only by name() and id().
   */
  public override fun document(): String = throw IllegalStateException(decryptString("").toString())


  // The response adapter's data type is not exposed to this class.
  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Query.Data> = RequiredNodeHolderAdapter.obj() as Adapter<Query.Data>

  /**
   * The nullable() wrapper writes JSON null when input is null and otherwise passes input to
   * OptionalObjectInputAdapter2.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name(decryptString(""))
    OptionalObjectInputAdapter2.obj().nullable().toJson(writer, customScalarAdapters, input)
  }

  /**
   * Uses the same StringTable lookup and root type as PlayerPreferencesQuery but a different
   * selection set.
   */
  public override fun rootField(): CompiledField {
    val __field = run {
      val _CompiledField = CompiledField.Builder(decryptString(StringTable.getString(7742)),
          QueryRootType.type)
      val _selections = ScalarFieldSelections.scalarFields
      _CompiledField.selections(_selections).build()
    }
    return __field
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreferencesQuery) return false

    if (input != other.input) return false

    return true
  }

  /**
   * Kotlin's nullable hashCode returns 0 for null, so both a null input and an input whose value
   * is null hash to 0.
   */
  override fun hashCode(): Int = input?.value.hashCode()

  override fun toString(): String = StringBuilder(decryptString("")).append(input).append(')').toString()

  companion object
}
