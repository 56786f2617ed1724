/*
 * Converts between JSON and the getProcessorCountFromProc model, with one adapter object for each
 * level of nesting. ConnectionAdapter reads pageInfo through PageInfoAdapter and an array of edges
 * through EdgeAdapter, and EdgeAdapter reads each node through NodeAdapter; toJson walks the same
 * path in the same order. PageInfoAdapter and NodeAdapter read __typename first, then rewind and
 * pass the same JSON object to StartAdapters.StartAdapter or AcceptAdapters.AcceptAdapter. For
 * that reason their callers wrap them with obj(true), which buffers the object so the rewind can
 * work. A required field that never appears ends the parse through missingField.
 */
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

object CpuFrequencyMetricsCollectorInitializer1 {
  object ConnectionAdapter : Adapter<getProcessorCountFromProc> {
    /**
     * Position in this list is the index that selectName returns: 0 is pageInfo and 1 is edges.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "pageInfo",
      "edges"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getProcessorCountFromProc {
      var pageInfo: getProcessorCountFromProc.PageInfo? = null
      var edges: List<getProcessorCountFromProc.Edge>? = null

      // Fields may arrive in any order. The loop keeps asking selectName for the next listed name
      // and stops on any other index, which is what ends the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the pageInfo object, so PageInfoAdapter has a copy to rewind into.
          0 -> pageInfo = CpuFrequencyMetricsCollectorInitializer1.PageInfoAdapter.obj(true).fromJson(reader,
            customScalarAdapters)

          // list() reads a JSON array and hands each element to EdgeAdapter. A plain obj() is
          // enough here because EdgeAdapter never rewinds.
          1 -> edges = CpuFrequencyMetricsCollectorInitializer1.EdgeAdapter.obj().list().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // Both fields are required: if either one never appeared, missingField is called with its
      // name instead of building a partial result.
      return getProcessorCountFromProc(
        pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        edges = edges ?: missingField(reader, "edges")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: getProcessorCountFromProc
    ) {
      // Uses the same wrappers as fromJson, so the nesting written matches the nesting read.
      writer.name("pageInfo")
      CpuFrequencyMetricsCollectorInitializer1.PageInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo())

      writer.name("edges")
      CpuFrequencyMetricsCollectorInitializer1.EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges())
    }
  }

  object NodeAdapter : Adapter<getProcessorCountFromProc.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getProcessorCountFromProc.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Returns to the start of this node object, so AcceptAdapters.AcceptAdapter reads all of its
      // fields from the beginning rather than from the point the loop above stopped.
      reader.rewind()
      val node_processorCountCollectorFragment =
          AcceptAdapters.AcceptAdapter.fromJson(reader, customScalarAdapters)

      return getProcessorCountFromProc.Node(
        typename = __typename ?: missingField(reader, "__typename"),
        leaderboardEntry = node_processorCountCollectorFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: getProcessorCountFromProc.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      // The fragment's fields are written into the same object right after __typename, under no
      // key of their own, just as fromJson reads both from one object.
      AcceptAdapters.AcceptAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry())
    }
  }

  object EdgeAdapter : Adapter<getProcessorCountFromProc.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getProcessorCountFromProc.Edge {
      var node: getProcessorCountFromProc.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because NodeAdapter rewinds the node object.
          0 -> node = CpuFrequencyMetricsCollectorInitializer1.NodeAdapter.obj(true).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return getProcessorCountFromProc.Edge(
        node = node ?: missingField(reader, "node")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: getProcessorCountFromProc.Edge
    ) {
      writer.name("node")
      CpuFrequencyMetricsCollectorInitializer1.NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node())
    }
  }

  object PageInfoAdapter : Adapter<getProcessorCountFromProc.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
    const val STABLE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getProcessorCountFromProc.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // This is the same rewind as in NodeAdapter, so StartAdapters.StartAdapter sees the whole
      // pageInfo object again.
      reader.rewind()
      val pageInfo_processorCountCollectorFragment =
          StartAdapters.StartAdapter.fromJson(reader, customScalarAdapters)

      return getProcessorCountFromProc.PageInfo(
        typename = __typename ?: missingField(reader, "__typename"),
        pageInfo = pageInfo_processorCountCollectorFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: getProcessorCountFromProc.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      StartAdapters.StartAdapter.toJson(writer, customScalarAdapters, value.pageInfo())
    }
  }
}
