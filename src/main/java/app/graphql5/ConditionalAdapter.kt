/*
 * Converts HeadlineSectionRef to and from JSON in two passes: first it reads only the type name,
 * then it rewinds and lets RecordAdapter3 read the same object when that name satisfies the
 * fragment's type condition. Otherwise the fragment part stays null. On output, the fragment's
 * fields follow the type name inside one object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ConditionalAdapter : Adapter<HeadlineSectionRef> {
  private val names: List<String> = listOf(EncodedStringAdapter.decodeString(""))

  public val version: Int = 8

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeadlineSectionRef {
    var fragment_ViewerData: ViewerData? = null
    var typename: String? = null
    while (true) {
      // Any result other than 0 ends the scan, so this pass reads only the type name.
      when (reader.selectName(names)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name stops the read with an IllegalStateException.
    checkNotNull(typename) { EncodedStringAdapter.decodeString("") }
    // Without rewinding, RecordAdapter3 would start after the fields this pass already consumed
    // and would miss them.
    reader.rewind()
    if (possibleTypes(EncodedStringAdapter.decodeString("")).evaluate(customScalarAdapters.variables(),
            typename)) {
      fragment_ViewerData = RecordAdapter3.fromJson(reader, customScalarAdapters)
    }
    return HeadlineSectionRef(
      __typename = typename,
      pinotMultiHeadlineSectionTreatmentFragment = fragment_ViewerData
    )
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HeadlineSectionRef
  ) {
    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.pinotMultiHeadlineSectionTreatmentFragment?.let{ fragment -> RecordAdapter3.toJson(writer, customScalarAdapters, fragment
        ) }
  }
}
