/*
 * Converts a ProfileSwitchResult to and from the JSON object of a field whose concrete type
 * varies. Reading first scans the object for one selected name to get the typename. It then
 * rewinds, and ThreeFieldAdapter and EnumWithObjectAdapter each read the whole object again, but
 * only when their type condition matches that typename. Writing emits the typename and then the
 * fields of any fragment value that is present, all into one object that the caller opens and
 * closes.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql4.ProfileSwitchResult

object ConditionalContentAdapter : Adapter<ProfileSwitchResult> {
  /**
   * The only selectable name, so selectName can return 0 here; no other index is handled.
   */
  private val FIELD_NAMES = listOf(decrypt(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchResult {
    var typename: String? = null
    // Reads until selectName returns something other than 0, keeping the last typename it reads.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both type conditions below test the typename, so a missing typename fails here rather than
    // giving a result with no type.
    if (typename == null) {
      throw IllegalStateException(decrypt("").toString())
    }

    // Each fragment re-reads the same object if its type condition matches the typename
    reader.rewind()
    val profileSwitchSuccess = if (possibleTypes(decrypt("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      ThreeFieldAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // Rewinds again because the first fragment adapter, if it ran, moved the reader past the
    // fields it read.
    reader.rewind()
    val profileSwitchFailure = if (possibleTypes(decrypt("")).evaluate(customScalarAdapters.variables(),
        typename)) {
      EnumWithObjectAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return ProfileSwitchResult(typename, profileSwitchSuccess, profileSwitchFailure)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileSwitchResult
  ) {
    writer.name(decrypt(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Each fragment is written only when non-null, so if both are set, both write their fields
    // into the same object.
    if (value.onNGPProfileSwitchSuccess != null) {
      ThreeFieldAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
    }
    if (value.onNGPProfileSwitchFailure != null) {
      EnumWithObjectAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchResult) {
    writeValue(writer, customScalarAdapters, value)
  }

  const val SIZE = 8
}
