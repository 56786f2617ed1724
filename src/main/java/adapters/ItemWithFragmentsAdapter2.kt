/*
 * Reads a polymorphic result in two passes. The first pass finds the type name. Then each of two
 * fragment adapters rereads the object when its type condition matches that name, and the other
 * fragment stays null. toJson writes the type name and lets each present fragment add its own
 * fields to the same object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.NgpLimitsResult
import app.graphql4.NgpToken
import app.graphql4.ReasonLocalized

object ItemWithFragmentsAdapter2 : Adapter<NgpLimitsResult> {
  private val FIELD_NAMES: List<String> = listOf(
    StringDecoder3.decrypt("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLimitsResult {
    var typename: String? = null
    var onNgpLimits: NgpToken? = null
    var onNgpLimitsExceededError: ReasonLocalized? = null
    // Only the type-name key is stored here; the loop stops once selectName no longer returns 0.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Without a type name no fragment can be chosen, so a missing one fails here with
    // IllegalStateException.
    check(typename != null) {
      StringDecoder3.decrypt("")
    }
    // Each fragment reads the same object again from its start
    reader.rewind()
    val rawType0 = typename
    // evaluate tests the type name against the listed possible types, with the operation's
    // variables available. For a type outside the list, the fragment stays null.
    if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), rawType0)) {
      onNgpLimits = SingleStringAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    val rawType1 = typename
    if (possibleTypes(StringDecoder3.decrypt("")).evaluate(customScalarAdapters.variables(), rawType1)) {
      onNgpLimitsExceededError = PairAdapter3 .fromJson(reader, customScalarAdapters)
    }
    return NgpLimitsResult(typename, onNgpLimits, onNgpLimitsExceededError)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLimitsResult) {
    writer.name(StringDecoder3.decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null fragment writes nothing, so the output holds only the fields of the fragments that
    // were set.
    value.onNGPLimits?.let { SingleStringAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onNGPLimitsExceededError?.let { PairAdapter3.toJson(writer, customScalarAdapters, it) }
  }
}
