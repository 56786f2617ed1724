/*
 * Decodes a SnapshotHolder3 by first scanning a JSON object for its type name, then rewinding and
 * letting EnvelopeAdapter read the same object into snapshot. The first loop keeps only the type
 * name and passes over every other key. EnvelopeAdapter runs for any type name. Writing emits the
 * type name and then EnvelopeAdapter's fields into the same open object.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql5.EnvelopeAdapter
import app.graphql5.TypedValue2
import app.graphql4.SnapshotHolder3

object OwnerAdapter : Adapter<SnapshotHolder3> {
    private val RESPONSE_NAMES: List<String> = listOf(TypedItemAdapter.decrypt(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotHolder3 {
      var typename: String? = null
      var snapshot: TypedValue2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without a type name raises IllegalStateException, so no snapshot is built for
      // it.
      if (typename == null) {
        throw IllegalStateException(TypedItemAdapter.decrypt("").toString())
      }
      // Re-read the object from the start so the fragment sees all of its fields.
      reader.rewind()
      snapshot = EnvelopeAdapter.fromJson(reader, customScalarAdapters)

      return SnapshotHolder3(
        __typename = typename,
        snapshot = snapshot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SnapshotHolder3) {
      writer.name(TypedItemAdapter.decrypt(""))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EnvelopeAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }
  }
