/*
 * Defines a GraphQL query for suggested friends that takes no variables, and parses its response
 * by hand. The adapter reads the whole data object as untyped maps through AnyAdapter. It then
 * walks suggestedFriends → connection → edges → node and builds each Player from helpers on
 * simpleArrayMapEquals and SocialPlayerParts, each of which takes the node map. The nested data
 * classes mirror that path, and each exposes its fields through accessor methods. The adapter only
 * reads; writing throws.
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
import com.netflix.nfgsdk.internal.graphql.data.SocialPlayerParts.obj

/** The players suggested to the current player as friends (social.network.SuggestionsFetcher). */
class checkNotNull : Query<checkNotNull.CompositeMetrics> {
    data class CompositeMetrics(val suggestedFriends: Suggestions?) : Query.Data {
        fun getMetric(): Suggestions? = suggestedFriends
    }

    data class Suggestions(val connection: Connection?) {
        fun diff(): Connection? = connection
    }

    data class Connection(val edges: List<Edge>?) {
        fun set(): List<Edge>? = edges
    }

    data class Edge(val node: Player) {
        fun diff(): Player = node
    }

    /** [diff] the profile, [getMetric] the presence, [CompositeMetrics] the friendship, [set] why suggested. */
    data class Player(
        val profile: simpleArrayMapEquals.Profile,
        val presence: simpleArrayMapEquals.PresenceHolder,
        val friendship: SocialPlayerParts.FriendshipHolder,
        val evidence: SocialPlayerParts.Evidence
    ) {
        fun diff(): simpleArrayMapEquals.Profile = profile
        fun getMetric(): simpleArrayMapEquals.PresenceHolder = presence
        fun CompositeMetrics(): SocialPlayerParts.FriendshipHolder = friendship
        fun set(): SocialPlayerParts.Evidence = evidence
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * The player selection is spliced in from SocialPlayerParts.PLAYER, so any change there
     * changes both this query text and the node maps the parsers receive.
     */
    override fun document(): String =
        "query $OPERATION_NAME { suggestedFriends { connection { edges { node { ${SocialPlayerParts.PLAYER} } } } } }"

    /**
     * The query has no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<CompositeMetrics> = object : Adapter<CompositeMetrics> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
            // obj() here is the helper imported from SocialPlayerParts. Its result is asserted
            // non-null, so if data is not read as an object, parsing fails with
            // NullPointerException.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // The outer levels are tolerated as null: wherever obj() gives null for
            // suggestedFriends or connection, or edges is absent or null, that level becomes null
            // instead of raising an error. A non-list edges value fails the cast.
            return CompositeMetrics(data["suggestedFriends"].obj()?.let { suggestions ->
                Suggestions(suggestions["connection"].obj()?.let { connection ->
                    Connection((connection["edges"] as List<*>?)?.map { edge ->
                        val node = edge.obj()!!["node"].obj()!!
                        // Each edge, its node and node.profile are asserted non-null, so any one
                        // of them missing fails the whole response. Presence, friendship and
                        // evidence are taken from the node map itself, not from a sub-object.
                        Edge(Player(simpleArrayMapEquals.profile(node["profile"].obj()!!), SocialPlayerParts.presence(node),
                            SocialPlayerParts.friendship(node), SocialPlayerParts.evidence(node)))
                    })
                })
            })
        }

        // Responses are only parsed, so any attempt to serialize one throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompositeMetrics) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root type is built inline as Query with no fields listed.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "SuggestedFriends"
    }
}
