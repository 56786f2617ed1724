package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RedundantExplicitType", "LocalVariableName",
    "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "RemoveRedundantQualifierName",
    "UnnecessaryOptInAnnotation")

/**
 * Each adapter reads one JSON object key by key and builds the immutable result only after its
 * loop ends.
 */
object CpuFrequencyMetricsCollectorInitializer1 {
  object ConnectionAdapter : Adapter<ProcessorCountConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "edges"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorCountConnection {
      var pageInfo: ProcessorCountConnection.PageInfo? = null
      var edges: List<ProcessorCountConnection.Edge>? = null

      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so reordering that list changes
        // which branch handles which key. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because PageInfoAdapter rewinds the reader to parse the same
          // object a second time as a fragment.
          0 -> pageInfo = CpuFrequencyMetricsCollectorInitializer1.PageInfoAdapter.obj(true).fromJson(reader,
            customScalarAdapters)

          // Edge objects are not buffered, because EdgeAdapter never rewinds.
          1 -> edges = CpuFrequencyMetricsCollectorInitializer1.EdgeAdapter.obj().list().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // Both fields are required, and missingField throws if either key never appeared.
      return ProcessorCountConnection(
        pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        edges = edges ?: missingField(reader, "edges")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorCountConnection
    ) {
      writer.name("pageInfo")
      // This matches the buffered wrapper used when reading.
      CpuFrequencyMetricsCollectorInitializer1.PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("edges")
      CpuFrequencyMetricsCollectorInitializer1.EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object NodeAdapter : Adapter<ProcessorCountConnection.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorCountConnection.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewinding replays the whole node object, so the fragment adapter sees every key, including
      // the one that ended the loop. This needs a buffered reader, which EdgeAdapter supplies
      // through obj(true).
      reader.rewind()
      val node_processorCountCollectorFragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.NodeFragmentCollector.NodeFragmentAdapter.fromJson(reader, customScalarAdapters)

      return ProcessorCountConnection.Node(
        __typename = __typename ?: missingField(reader, "__typename"),
        nodeFragmentCollector = node_processorCountCollectorFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorCountConnection.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, not as a
      // nested object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.NodeFragmentCollector.NodeFragmentAdapter.toJson(writer, customScalarAdapters, value.nodeFragmentCollector)
    }
  }

  object EdgeAdapter : Adapter<ProcessorCountConnection.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorCountConnection.Edge {
      var node: ProcessorCountConnection.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = CpuFrequencyMetricsCollectorInitializer1.NodeAdapter.obj(true).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return ProcessorCountConnection.Edge(
        node = node ?: missingField(reader, "node")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorCountConnection.Edge
    ) {
      writer.name("node")
      CpuFrequencyMetricsCollectorInitializer1.NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object PageInfoAdapter : Adapter<ProcessorCountConnection.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProcessorCountConnection.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Same replay as for nodes. ConnectionAdapter buffers this object so the rewind can work.
      reader.rewind()
      val pageInfo_processorCountCollectorFragment =
          com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfoFragmentCollector.PageInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

      return ProcessorCountConnection.PageInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        pageInfoFragmentCollector = pageInfo_processorCountCollectorFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProcessorCountConnection.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfoFragmentCollector.PageInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragmentCollector)
    }
  }
}
