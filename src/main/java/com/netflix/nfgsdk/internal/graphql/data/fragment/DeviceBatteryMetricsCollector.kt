/*
 * Converts between JSON and the DeviceBatteryMetrics object tree, which holds a total count, a
 * list of edges and page info, using nested Apollo adapters. The top adapter delegates each edge
 * to EdgeAdapter and the page info to PageInfoAdapter. An edge holds a cursor and an optional
 * node. NodeAdapter reads the node's __typename, rewinds, and passes the same object to
 * EntityTreatmentAdapters.ComposeViewOverlayManagerAdapter. Each read function gathers fields into
 * nullable locals and builds the result only after the loop ends, calling missingField for absent
 * required fields. Each write function emits name/value pairs in a fixed order and leaves the
 * enclosing braces to its caller's obj() wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object DeviceBatteryMetricsCollector {
  public object DeviceBatteryMetricsAdapter : Adapter<DeviceBatteryMetrics> {
    /**
     * selectName returns a field's position in this list, which is the branch number in
     * readMetrics, so reordering the list means reordering the when branches too.
     */
    public val METRICS_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics = readMetrics(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: DeviceBatteryMetrics) {
      writeMetrics(writer, adapters, value)
    }

    /**
     * Reads until selectName returns anything other than 0, 1 or 2. For example,
     * {"totalCount":3,"pageInfo":{...}} with no edges key gives null edges and still builds.
     * Without totalCount or pageInfo, missingField throws, since it returns Nothing.
     */
    public fun readMetrics(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics {
      var totalCount: Int? = null
      var edges: List<DeviceBatteryMetrics.Edge>? = null
      var pageInfo: DeviceBatteryMetrics.PageInfo? = null

      while (true) {
        when (reader.selectName(METRICS_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, adapters)
          // The edges arrive as a JSON array of edge objects, and nullable() turns a JSON null
          // into a null list instead of failing.
          1 -> edges = EdgeAdapter.obj().list().nullable()
              .fromJson(reader, adapters)
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, adapters)
          else -> break
        }
      }

      

      return DeviceBatteryMetrics(
          totalCount = totalCount ?: missingField(reader, "totalCount"),
          edges = edges,
          pageInfo = pageInfo ?: missingField(reader, "pageInfo")
      )
    }

    /**
     * Opens and closes no object itself, so the caller must already be inside one. EntityAdapter
     * in DeviceBatteryMetricsCollector1 relies on this to put these fields next to its own
     * __typename.
     */
    public fun writeMetrics(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: DeviceBatteryMetrics,
    ) {
      
      writer.name("totalCount")
      IntAdapter.toJson(writer, adapters, value.totalCount)
      
      writer.name("edges")
      // Uses the same wrapping chain as the read side, so the written array reads back through
      // readMetrics unchanged.
      EdgeAdapter.obj().list().nullable()
          .toJson(writer, adapters, value.edges)
      
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, adapters, value.pageInfo)
    }

    public const val VERSION: Int = 8
  }

  public object EdgeAdapter : Adapter<DeviceBatteryMetrics.Edge> {
    public val EDGE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics.Edge = readEdge(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: DeviceBatteryMetrics.Edge) {
      writeEdge(writer, adapters, value)
    }

    /**
     * cursor is required, while node may be absent or JSON null, and both cases leave it null.
     */
    public fun readEdge(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics.Edge {
      var cursor: String? = null
      var node: DeviceBatteryMetrics.Node? = null

      while (true) {
        when (reader.selectName(EDGE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, adapters)
          // obj(true) buffers the node object, which is what lets readNode rewind inside it after
          // reading the type name.
          1 -> node = NodeAdapter.obj(true).nullable()
              .fromJson(reader, adapters)
          else -> break
        }
      }

      

      return DeviceBatteryMetrics.Edge(
          cursor = cursor ?: missingField(reader, "cursor"),
          node = node
      )
    }

    public fun writeEdge(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: DeviceBatteryMetrics.Edge,
    ) {
      
      writer.name("cursor")
      StringAdapter.toJson(writer, adapters, value.cursor)
      
      writer.name("node")
      NodeAdapter.obj(true).nullable()
          .toJson(writer, adapters, value.node)
    }

    public const val VERSION: Int = 8
  }

  public object NodeAdapter : Adapter<DeviceBatteryMetrics.Node> {
    public val NODE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics.Node = readNode(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: DeviceBatteryMetrics.Node) {
      writeNode(writer, adapters, value)
    }

    /**
     * Passes over the object twice. The first pass keeps only __typename and runs to the end of
     * the object. The rewind then lets the entity adapter see every field again, including ones
     * the first pass skipped.
     */
    public fun readNode(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(NODE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      

      // The fragment fields are read from the same object again after the type name.
      reader.rewind()
      
      // Called directly without obj(), because the reader is already positioned inside the node
      // object.
      val manager = EntityTreatmentAdapters.ComposeViewOverlayManagerAdapter.read(reader, adapters)
      return DeviceBatteryMetrics.Node(
          `__typename` = __typename ?: missingField(reader, "__typename"),
          pinotUIEntity = manager
      )
    }

    public fun writeNode(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: DeviceBatteryMetrics.Node,
    ) {
      
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Runs while the node object is still open, so its output goes into the same object after
      // __typename, not into a nested one.
      EntityTreatmentAdapters.ComposeViewOverlayManagerAdapter.write(writer, adapters, value.pinotUIEntity)
    }

    public const val VERSION: Int = 8
  }

  public object PageInfoAdapter : Adapter<DeviceBatteryMetrics.PageInfo> {
    public val PAGE_INFO_NAMES: List<String> = listOf("endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics.PageInfo = readPageInfo(reader, adapters)



    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: DeviceBatteryMetrics.PageInfo) {
      writePageInfo(writer, adapters, value)
    }

    /**
     * endCursor may be absent or null and then stays null, while both booleans are required. For
     * example, {"endCursor":null,"hasNextPage":false} throws for hasPreviousPage.
     */
    public fun readPageInfo(reader: JsonReader, adapters: CustomScalarAdapters): DeviceBatteryMetrics.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null

      while (true) {
        when (reader.selectName(PAGE_INFO_NAMES)) {
          0 -> endCursor = NullableStringAdapter.fromJson(reader, adapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, adapters)
          2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      

      return DeviceBatteryMetrics.PageInfo(
          endCursor = endCursor,
          hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
          hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage")
      )
    }

    public fun writePageInfo(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: DeviceBatteryMetrics.PageInfo,
    ) {
      
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, adapters, value.endCursor)
      
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, adapters, value.hasNextPage)
      
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, adapters, value.hasPreviousPage)
    }

    public const val VERSION: Int = 8
  }
}
