/*
 * Converts GraphQL JSON for a section edge and its node into PinotSectionEdge values and back
 * through Apollo adapters. Edge reads id, cursor and node, handing node to Node, which first reads
 * only __typename and then, for section typenames, rewinds and reads the same object again through
 * PinotSectionDataAdapter. Writing mirrors this: Edge writes its three fields and Node writes
 * __typename followed by any section data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object NetworkError {
  /**
   * Section node; the section fields are only read when the typename is one of the section types.
   */
  object Node : Adapter<PinotSectionEdge.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSectionEdge.Node = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdge.Node
    ) = write(writer, customScalarAdapters, value)

    /**
     * Node scans only for __typename; the other keys are left for PinotSectionDataAdapter on the
     * second pass.
     */
    val typenameOnly: List<String> = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge.Node {
      var _typename: String? = null
      var onPinotContainerSection: PinotSectionData? = null
      while(true) {
        // Index 0 is __typename; any other result ends the scan.
        when (reader.selectName(typenameOnly)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename
      // A node without __typename fails here with an IllegalStateException, because the typename
      // decides how the rest is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, __typename PinotListSection matches and fills the section data, while a
      // typename outside this list leaves it null.
      if (possibleTypes("AB71816_PinotContainerSection", "PinotCarouselSection",
          "PinotGallerySection", "PinotListSection", "PinotNestedCarouselSection",
          "PinotSingleItemSection", "PinotZeroItemsSection").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed part of the object, so the reader goes back to its
        // start before the section adapter reads every field.
        reader.rewind()
        onPinotContainerSection = PinotSectionDataAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotSectionEdge.Node(__typename, onPinotContainerSection)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdge.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Section fields go into the same JSON object as __typename, matching how read takes both
      // from one object.
      value.pinotSectionData?.let { PinotSectionDataAdapter.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  /**
   * Section edge with its id, cursor and node.
   */
  object Edge : Adapter<PinotSectionEdge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSectionEdge = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionEdge
    ) = write(writer, customScalarAdapters, value)

    /**
     * Positions match the indices in read: 0 is id, 1 is cursor and 2 is node.
     */
    val FIELDS: List<String> = listOf("id", "cursor", "node")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
      var id: String? = null
      var cursor: String? = null
      var node_: PinotSectionEdge.Node? = null
      while(true) {
        when (reader.selectName(FIELDS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object so that Node.read can rewind it, and nullable
          // accepts a JSON null node.
          2 -> node_ =
              Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and cursor are required, and missingField raises an error naming the absent field,
      // while a missing node simply stays null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (cursor == null) {
        missingField(reader, "cursor")
      }
      return PinotSectionEdge(
        id,
        cursor,
        node_
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      // A null node is written as an explicit JSON null rather than being left out.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
}
