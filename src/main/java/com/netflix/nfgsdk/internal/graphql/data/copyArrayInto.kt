/*
 * Defines a query, with no variables, for the invitations the current player received, and parses
 * its response from untyped maps. The adapter reads data with AnyAdapter and follows
 * receivedInvitations → connection → edges. From each edge it takes invitedAt and source, and it
 * builds a Player from the node using the same profile, presence, friendship and evidence helpers
 * as the suggested-friends query. Each data class holds one step of that path and exposes its
 * fields through accessor methods. Only reading is supported.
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

/** The invitations the current player received (social.network.RelationshipsFetcher), each with the inviting player. */
class copyArrayInto : Query<copyArrayInto.diff> {
    data class diff(val receivedInvitations: Invitations?) : Query.Data {
        fun putMetric(): Invitations? = receivedInvitations
    }

    data class Invitations(val connection: Connection?) {
        fun putMetric(): Connection? = connection
    }

    data class Connection(val edges: List<Edge>?) {
        fun getMetric(): List<Edge>? = edges
    }

    /** [getMetric] the inviting player, [CompositeMetrics] when the invitation was sent, [putMetric] where it came from. */
    data class Edge(val node: Player, val invitedAt: String?, val source: String?) {
        fun getMetric(): Player = node
        fun CompositeMetrics(): String? = invitedAt
        fun putMetric(): String? = source
    }

    /** [getMetric] the profile, [set] the presence, [CompositeMetrics] the friendship, [putMetric] the evidence. */
    data class Player(
        val profile: simpleArrayMapEquals.Profile,
        val presence: simpleArrayMapEquals.PresenceHolder,
        val friendship: SocialPlayerParts.FriendshipHolder,
        val evidence: SocialPlayerParts.Evidence
    ) {
        fun getMetric(): simpleArrayMapEquals.Profile = profile
        fun set(): simpleArrayMapEquals.PresenceHolder = presence
        fun CompositeMetrics(): SocialPlayerParts.FriendshipHolder = friendship
        fun putMetric(): SocialPlayerParts.Evidence = evidence
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    /**
     * The edge-level fields invitedAt and source are selected beside node. The player fields come
     * from SocialPlayerParts.PLAYER, so they change with it.
     */
    override fun document(): String =
        "query $OPERATION_NAME { receivedInvitations { connection { edges { invitedAt source node { " +
            "${SocialPlayerParts.PLAYER} } } } } }"

    /**
     * Nothing is written, since the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<diff> = object : Adapter<diff> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): diff {
            // If the imported obj() helper does not give data as an object, the assertion throws
            // NullPointerException.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // The outer levels are nullable: a missing receivedInvitations, connection or edges
            // stops the walk with null at that level.
            return diff(data["receivedInvitations"].obj()?.let { invitations ->
                Invitations(invitations["connection"].obj()?.let { connection ->
                    Connection((connection["edges"] as List<*>?)?.map { it.obj()!!.let { edge ->
                        val node = edge["node"].obj()!!
                        // invitedAt and source are cast, not converted. A null or absent value
                        // gives null, but a non-string value such as a number throws
                        // ClassCastException. The edge, its node and the node's profile are
                        // required, so a null in any of them fails the whole parse.
                        Edge(
                            Player(simpleArrayMapEquals.profile(node["profile"].obj()!!), SocialPlayerParts.presence(node),
                                SocialPlayerParts.friendship(node), SocialPlayerParts.evidence(node)),
                            edge["invitedAt"] as String?,
                            edge["source"] as String?
                        )
                    } })
                })
            })
        }

        // Serialization always throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: diff) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root is an inline Query type with no fields listed.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "ReceivedInvitations"
    }
}
