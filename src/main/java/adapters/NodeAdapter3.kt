/*
 * Converts a snapshot node between JSON and SnapshotNode by reading the type name and then handing
 * the same object to EnvelopeAdapter. Unlike the conditional adapters, it has no type test, so
 * EnvelopeAdapter reads every node.
 */
package adapters

import app.graphql5.EnvelopeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.SnapshotNode

object NodeAdapter3 : Adapter<SnapshotNode> {
  private val RESPONSE_NAMES = listOf("".decrypt())
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A node whose JSON lacks the type name is rejected with IllegalStateException before any
    // snapshot parsing begins.
    check(typename != null) {
      "".decrypt()
    }
    // The rewind lets EnvelopeAdapter read the object from its first field, since the loop above
    // has already consumed it.
    reader.rewind()
    val snapshot = EnvelopeAdapter.fromJson(reader, customScalarAdapters)
    return SnapshotNode(typename, snapshot)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SnapshotNode,
  ) {
    writer.name("".decrypt())
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The snapshot's fields go into the same JSON object as the type name, not under a nested key.
    EnvelopeAdapter.toJson(writer, customScalarAdapters, value.snapshot)
  }
}
