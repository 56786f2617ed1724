/*
 * Reads the sent-invitations query into nested wrappers: invitations, then connection, then edges,
 * each edge's player, and the player's profile. The query takes no variables. fromJson reads the
 * whole data object into maps, then builds the wrappers from the outside in and hands each profile
 * map to simpleArrayMapEquals.profile.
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

/** The invitations the current player sent (social.network.SocialRelationshipsFetcher), each with the invited player's profile. */
class Utilities : Query<Utilities.diff> {
    data class diff(val sentInvitations: Invitations?) : Query.Data {
        fun diff(): Invitations? = sentInvitations
    }

    data class Invitations(val connection: Connection?) {
        fun putMetric(): Connection? = connection
    }

    data class Connection(val edges: List<Edge>?) {
        fun CompositeMetrics(): List<Edge>? = edges
    }

    data class Edge(val node: Player) {
        fun diff(): Player = node
    }

    data class Player(val profile: simpleArrayMapEquals.Profile) {
        fun set(): simpleArrayMapEquals.Profile = profile
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "query $OPERATION_NAME { sentInvitations { connection { edges { node { " +
            "profile { ucid gameHandle { handle { value } } avatar { image { url } } } } } } } }"

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<diff> = object : Adapter<diff> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): diff {
            // The data object itself must be non-null, or the !! throws.
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // A null sentInvitations, connection or edges becomes null in the result. Each edge,
            // its node and its profile must be non-null objects, or the !! casts throw.
            return diff(data["sentInvitations"].obj()?.let { invitations ->
                Invitations(invitations["connection"].obj()?.let { connection ->
                    Connection((connection["edges"] as List<*>?)?.map { edge ->
                        Edge(Player(simpleArrayMapEquals.profile(edge.obj()!!["node"].obj()!!["profile"].obj()!!)))
                    })
                })
            })
        }

        // Responses are only read, so any call here throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: diff) =
            throw UnsupportedOperationException("responses are only read")
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "SentInvitations"
    }
}
