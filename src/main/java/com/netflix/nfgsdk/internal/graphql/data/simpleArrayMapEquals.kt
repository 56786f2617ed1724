/*
 * Fetches the current player's friend list with a fixed, variable-free query and maps the response
 * into nested data classes. fromJson parses the whole response into plain maps with AnyAdapter and
 * walks them level by level. edge() and profile() in the companion build each Edge and its Profile
 * from those maps. Upper levels tolerate nulls, but each edge must carry a node with a profile, or
 * the whole parse throws.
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

/**
 * The current player's friends (social.network.getMetrics): each friendship with the friend's profile and
 * presence, when it began and its page cursor.
 */
class simpleArrayMapEquals : Query<simpleArrayMapEquals.set> {
    /**
     * friends is null when the response has no friends field or it is null.
     */
    data class set(val friends: Friends?) : Query.Data {
        fun putMetric(): Friends? = friends
    }

    data class Friends(val connection: Connection?) {
        fun CompositeMetrics(): Connection? = connection
    }

    data class Connection(val edges: List<Edge>?) {
        fun getMetric(): List<Edge>? = edges
    }

    /** [diff] the friend, [putMetric] when the friendship began, [set] the page cursor. */
    data class Edge(val node: Player, val friendsSince: String?, val cursor: String?) {
        /**
         * node is never null here because edge() throws when the node or its profile is missing.
         */
        fun diff(): Player = node
        fun putMetric(): String? = friendsSince
        fun set(): String? = cursor
    }

    /** [diff] the profile, [putMetric] the presence. */
    data class Player(val profile: Profile, val presence: PresenceHolder) {
        fun diff(): Profile = profile
        fun putMetric(): PresenceHolder = presence
    }

    /** [putMetric] the ucid, [set] the handle, [getMetric] the avatar. */
    data class Profile(val ucid: String, val gameHandle: Handle?, val avatar: Avatar?) {
        fun putMetric(): String = ucid
        fun set(): Handle? = gameHandle
        fun getMetric(): Avatar? = avatar
    }

    data class Handle(val handle: HandleValue?) {
        fun set(): HandleValue? = handle
    }

    data class HandleValue(val value: String) {
        fun CompositeMetrics(): String = value
    }

    data class Avatar(val image: Image?) {
        fun getMetric(): Image? = image
    }

    data class Image(val url: String?) {
        fun diff(): String? = url
    }

    /**
     * current stays null when presence or presence.current is absent, so a friend without presence
     * still yields an edge.
     */
    data class PresenceHolder(val current: Presence?) {
        fun CompositeMetrics(): Presence? = current
    }

    /** [set] the state (ONLINE / OFFLINE), [CompositeMetrics] when it changed, [diff] what the player does. */
    data class Presence(val state: String?, val updatedAt: String?, val activity: Activity?) {
        fun set(): String? = state
        fun CompositeMetrics(): String? = updatedAt
        fun diff(): Activity? = activity
    }

    data class Activity(val game: Game?) {
        fun putMetric(): Game? = game
    }

    /**
     * id is read as any JSON Number and narrowed with toInt, so a fractional value is truncated,
     * e.g. 7.9 becomes 7.
     */
    data class Game(val title: String?, val id: Int?) {
        fun diff(): String? = title
        fun set(): Int? = id
    }

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun document(): String =
        "query $OPERATION_NAME { friends { connection { edges { friendsSince cursor node { " +
            "profile { ucid gameHandle { handle { value } } avatar { image { url } } } " +
            "presence { current { state updatedAt activity { game { title id } } } } } } } } }"

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {}

    override fun adapter(): Adapter<set> = object : Adapter<set> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): set {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters).obj()!!
            // A null friends, connection or edges stops the chain and leaves null at that level
            // instead of failing, e.g. friends: null gives set(null). Every entry of edges must be
            // an object, though, since edge(it.obj()!!) throws on a null entry.
            return set(data["friends"].obj()?.let { friends ->
                Friends(friends["connection"].obj()?.let { connection ->
                    Connection((connection["edges"] as List<*>?)?.map { edge(it.obj()!!) })
                })
            })
        }

        // Only reading is supported; serializing a response throws.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: set) =
            throw UnsupportedOperationException("responses are only read")
    }

    /**
     * The root field has no sub-selections here; the selection set lives only in the document
     * string.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "Friends"

        // Null stays null, and a value that is not a Map throws ClassCastException, so a scalar
        // where an object is expected fails the whole parse.
        @Suppress("UNCHECKED_CAST")
        private fun Any?.obj(): Map<String, Any?>? = this as Map<String, Any?>?

        /** Reads a profile selection (also used by the blocks query). */
        fun profile(profile: Map<String, Any?>): Profile = Profile(
            profile["ucid"] as String,
            profile["gameHandle"].obj()?.let { Handle(it["handle"].obj()?.let { h -> HandleValue(h["value"] as String) }) },
            profile["avatar"].obj()?.let { Avatar(it["image"].obj()?.let { i -> Image(i["url"] as String?) }) }
        )

        // node and node.profile are required. presence, current, activity and game are each
        // optional and collapse to null. Inside profile(), ucid must be a string, and a handle
        // that is present must carry a string value.
        private fun edge(map: Map<String, Any?>): Edge {
            val node = map["node"].obj()!!
            val profile = node["profile"].obj()!!
            // The ?. on get short-circuits, so a missing presence and a missing current both give
            // null.
            val current = node["presence"].obj()?.get("current").obj()
            return Edge(
                Player(
                    profile(profile),
                    PresenceHolder(current?.let { presence ->
                        Presence(
                            presence["state"] as String?,
                            presence["updatedAt"] as String?,
                            presence["activity"].obj()?.let { activity ->
                                Activity(activity["game"].obj()?.let { Game(it["title"] as String?, (it["id"] as Number?)?.toInt()) })
                            }
                        )
                    })
                ),
                map["friendsSince"] as String?,
                map["cursor"] as String?
            )
        }
    }
}
