/*
 * Decodes a ProgressResult whose content depends on its runtime type. After reading the typename,
 * it rewinds the reader for each of three inline fragments. For each one it checks whether the
 * typename matches that fragment's possible types, and on a match it parses the same object again
 * with the matching adapter. Fragments that do not match stay null. toJson writes the typename and
 * then whichever fragment values are set, all into one object.
 */
package adapters

import app.graphql4.DescriptionWrapper
import app.graphql4.ProgressResult
import app.graphql4.SlotSnapshot
import app.graphql4.SnapshotHolder2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConditionalFragmentsAdapter2 : Adapter<ProgressResult> {
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressResult {
    var slotConflictError: SnapshotHolder2? = null
    var deleteSlotSuccess: SlotSnapshot? = null
    var validationError: DescriptionWrapper? = null
    var typename: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every fragment check below depends on the typename, so a response without it is rejected
    // with IllegalStateException.
    checkNotNull(typename) {
      decrypt("").toString()
    }
    reader.rewind()
    // takeIf yields the adapter object only when evaluate reports the typename among the listed
    // possible types. Otherwise the null result skips let and the fragment stays null.
    slotConflictError = takeIf {
      possibleTypes(decrypt("")).evaluate(customScalarAdapters.variables(),
          typename)
    }?.let {
      ContainerAdapter2.fromJson(reader, customScalarAdapters)
    }
    // Each fragment parse consumes the object, so the reader is rewound before every check.
    reader.rewind()
    deleteSlotSuccess = takeIf {
      possibleTypes(decrypt("")).evaluate(customScalarAdapters.variables(),
          typename)
    }?.let {
      TwoFieldResultAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    validationError = takeIf {
      possibleTypes(decrypt("")).evaluate(customScalarAdapters.variables(),
          typename)
    }?.let {
      OptionalStringAdapter2.fromJson(reader, customScalarAdapters)
    }
    return ProgressResult(
      __typename = typename,
      onNGPProgress_SlotConflictError = slotConflictError,
      onNGPProgress_DeleteSlotSuccess = deleteSlotSuccess,
      onNGPProgress_ValidationError = validationError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressResult) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPProgress_SlotConflictError?.let { ContainerAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgress_DeleteSlotSuccess?.let { TwoFieldResultAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProgress_ValidationError?.let { OptionalStringAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
