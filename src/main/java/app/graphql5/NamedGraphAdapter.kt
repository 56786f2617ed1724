/*
 * Reads a wrapper in two passes over one JSON object. The first pass picks out only the type name;
 * the reader is then rewound and the whole object goes to ResultAdapter for the entity fields.
 * toJson writes the type name and then lets ResultAdapter add its own fields to the same object.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedGraphAdapter : Adapter<PinotUiEntityWrapper> {

  private val FIELD_NAMES = listOf(EncodedStringAdapter.decodeString(""))

  const val SIZE_HINT = 8

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotUiEntityWrapper {
    var typename: String? = null


    // Any result other than 0 falls through the when to the break, which ends the scan.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          val entityTypenameFromJson = StringAdapter.fromJson(reader, customScalarAdapters)

          typename = entityTypenameFromJson

          continue
        }
      }

      break
    }

    // The wrapper can't be built without a type name, so a missing one throws
    // IllegalStateException.
    if( typename == null )
      throw IllegalStateException(EncodedStringAdapter.decodeString("").toString())

    // Read the same object again for the entity fields
    reader.rewind()

    // ResultAdapter starts reading from the rewound position, so it sees the type name field along
    // with the entity fields.
    return PinotUiEntityWrapper(
        __typename = typename,
        pinotUIEntity = ResultAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      PinotUiEntityWrapper) {

    writer.name(EncodedStringAdapter.decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)

    ResultAdapter.toJson(writer, customScalarAdapters, `value`.pinotUIEntity)
  }
}
