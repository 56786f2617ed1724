/*
 * Reads the polymorphic ActionResult in two phases. It first scans the object for the type name,
 * then rewinds once for each of two fragment adapters. Each fragment adapter re-reads the same
 * object only when the type name matches its possible types. toJson writes the type name and then
 * every non-null fragment's fields into the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object SectionAdapter : Adapter<ActionResult> {
  private val FIELD_NAMES: List<String> = listOf(
    EncodedStringAdapter.decodeString("")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionResult {
    var typename: String? = null
    while (true) {
      // Only the type-name field is recognised here; reading stops at the first result other than
      // 0.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name is an error. So every ActionResult built here has a non-null __typename.
    if (typename == null) {
      throw IllegalStateException(EncodedStringAdapter.decodeString(""))
    }
    // Scanning for the type name moved the reader forward. Without rewinding, LabelAdapter would
    // start partway through the object and miss fields. The reader must support rewind.
    reader.rewind()
    // evaluate checks the type name against the listed possible types with the request's
    // variables. On no match the fragment is null, so a type name matching neither list gives two
    // null fragments.
    val appStoreAction = if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), typename)) LabelAdapter.fromJson(reader, customScalarAdapters) else null
    // LabelAdapter may have consumed the object, so the reader is rewound again before the second
    // fragment reads from the start.
    reader.rewind()
    val inAppAction = if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(), typename)) SimpleValueAdapter.fromJson(reader, customScalarAdapters) else null
    return ActionResult(
      __typename = typename,
      onPinotNavigateToAppStoreAction = appStoreAction,
      onPinotNavigateToNetflixAppAction = inAppAction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionResult) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Only fragments that are present are written. Their fields go straight into the object after
    // the type name, with no nested object.
    if (value.onPinotNavigateToAppStoreAction != null) {
      LabelAdapter.toJson(writer,customScalarAdapters, value.onPinotNavigateToAppStoreAction)
    }
    if (value.onPinotNavigateToNetflixAppAction != null) {
      SimpleValueAdapter.toJson(writer,customScalarAdapters, value.onPinotNavigateToNetflixAppAction)
    }
  }

  const val SIZE = 8

}
