/*
 * Converts a connection wrapper whose JSON object holds a typename and, in the same object, the
 * fields of an entity connection fragment. fromJson reads the typename, rewinds, and lets
 * IntListRefAdapter parse the whole object again. writeValue writes the typename and then has that
 * adapter add its own fields beside it.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object WrapperAdapter2 : Adapter<ConnectionWrapper> {
  private val KEYS: List<String> = listOf(decodeString(""))

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectionWrapper {
    var typename: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing typename fails here with IllegalStateException before the fragment is read.
    if (typename == null) {
      throw IllegalStateException(decodeString(""))
    }

    // The fragment is parsed from the start of the object with no type check, so it is read for
    // every typename.
    reader.rewind()
    val entityConnection = IntListRefAdapter.fromJson(reader, customScalarAdapters)
    return ConnectionWrapper(__typename = typename, pinotEntityConnection = entityConnection)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectionWrapper,
  ) {
    writer.name(decodeString(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    IntListRefAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectionWrapper,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }
}
