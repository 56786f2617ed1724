/*
 * Converts SnapshotLite to and from a JSON object holding an id string and a createTimestamp of
 * any JSON shape. read collects both keys in whatever order they arrive, then checks that each one
 * appeared. write emits them in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.StringAdapter

object ExclusiveContextAdapters {
  object RemoveExclusiveContextAdapter : Adapter<SnapshotLite> {
    val STABLE = 8

    val selectionNames: List<String> = listOf("id", "createTimestamp")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        SnapshotLite {
      return read(reader, adapters)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): SnapshotLite {
      var id: String? = null
      var createTimestamp: Any? = null
      // selectName yields an index into selectionNames, so 0 is id and 1 is createTimestamp. Any
      // other result ends the loop, and a repeated key overwrites the earlier value.
      loop@ while(true) {
        when (reader.selectName(selectionNames)) {
          0 ->  {
            id =StringAdapter.fromJson(reader, adapters) 
          }
          1 ->  {
            // AnyAdapter keeps the timestamp in whatever JSON form it arrives in, so no scalar
            // type is imposed.
            createTimestamp =AnyAdapter.fromJson(reader, adapters) 
          }
          else -> break@loop
        }
      }
      // These checks run after the loop, so key order does not matter. An absent key is reported
      // through missingField.
      if(id == null) {
        missingField(reader, "id")
      }
      if(createTimestamp == null) {
        missingField(reader, "createTimestamp")
      }

      return SnapshotLite(
          id,
          createTimestamp
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value:
    SnapshotLite) {
      write(writer, adapters, value)
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value:
    SnapshotLite) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, adapters, value.createTimestamp)
    }
  }
}
