/*
 * Builds the blocks query, which takes no variables, and decodes its nested blocks, connection and
 * edges into matching wrapper classes. Each edge keeps blockedAt as text. Its node's profile map
 * is turned into a profile through simpleArrayMapEquals.profile. The adapter reads the data object
 * untyped through AnyAdapter first; toJson is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** The players the current player blocks (social.network.CompositeMetricsCollector), each with when it was blocked. */
class CpuMetricsCollector : Query<CpuMetricsCollector.set> {
    data class set(val blocks: Blocks?) : Query.Data {
        fun CompositeMetrics(): Blocks? = blocks
    }

    data class Blocks(val connection: Connection?) {
        fun putMetric(): Connection? = connection
    }

    data class Connection(val edges: List<Edge>?) {
        fun getMetric(): List<Edge>? = edges
    }

    /** [set] the blocked player, [diff] when it was blocked. */
    data class Edge(val node: Node, val blockedAt: String?) {
        fun set(): Node = node
        fun diff(): String? = blockedAt
    }

    data class Node(val profile: simpleArrayMapEquals.Profile) {
        fun putMetric(): simpleArrayMapEquals.Profile = profile
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * The profile selection, with ucid, handle value and avatar url, is the map each edge hands to
     * simpleArrayMapEquals.profile.
     */
    override fun document(): String =
        "query $OPERATION_NAME { blocks { connection { edges { blockedAt node { " +
            "profile { ucid gameHandle { handle { value } } avatar { image { url } } } } } } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<set> = object : Adapter<set> {
        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): set {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            // A null at blocks, connection or edges stops there and leaves that level null, and an
            // empty edges list gives an empty list. Each edge's node and its profile must be
            // non-null maps, or the casts throw.
            return set((data["blocks"] as Map<String, Any?>?)?.let { blocks ->
                Blocks((blocks["connection"] as Map<String, Any?>?)?.let { connection ->
                    Connection((connection["edges"] as List<Map<String, Any?>>?)?.map { edge ->
                        Edge(Node(simpleArrayMapEquals.profile((edge["node"] as Map<String, Any?>)["profile"] as Map<String, Any?>)),
                            edge["blockedAt"] as String?)
                    })
                })
            })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: set) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "Blocks"
    }
}
