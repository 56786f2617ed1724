package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

/**
 * The parts of a player selection the social queries share besides the profile and presence
 * (simpleArrayMapEquals): why the player is suggested, the block and the friendship with the
 * current player.
 */
object SocialPlayerParts {
    /** The selection text of these parts. */
    const val SELECTION = "suggestion { evidence { type } } block { status { isBlocked } } " +
        "friendship { status { state updatedAt } }"

    /** [set] the evidence items. */
    data class Evidence(val evidence: List<EvidenceItem>) {
        fun set(): List<EvidenceItem> = evidence
    }

    /** [getMetric] the evidence type (SAME_ACCOUNT, ...). */
    data class EvidenceItem(val type: String) {
        fun getMetric(): String = type
    }

    data class BlockHolder(val status: Block) {
        fun CompositeMetrics(): Block = status
    }

    /** [getMetric] whether the current player blocks this one. */
    data class Block(val isBlocked: Boolean) {
        fun getMetric(): Boolean = isBlocked
    }

    data class FriendshipHolder(val status: Friendship) {
        fun diff(): Friendship = status
    }

    /** [set] the friendship state, [diff] when it last changed. */
    data class Friendship(val state: FriendshipStatus, val updatedAt: String?) {
        fun set(): FriendshipStatus = state
        fun diff(): String? = updatedAt
    }

    @Suppress("UNCHECKED_CAST")
    fun Any?.obj(): Map<String, Any?>? = this as Map<String, Any?>?

    fun presence(player: Map<String, Any?>): simpleArrayMapEquals.PresenceHolder =
        simpleArrayMapEquals.PresenceHolder(player["presence"].obj()?.get("current").obj()?.let { presence ->
            simpleArrayMapEquals.Presence(
                presence["state"] as String?,
                presence["updatedAt"] as String?,
                presence["activity"].obj()?.let { activity ->
                    simpleArrayMapEquals.Activity(activity["game"].obj()?.let {
                        simpleArrayMapEquals.Game(it["title"] as String?, (it["id"] as Number?)?.toInt())
                    })
                }
            )
        })

    fun evidence(player: Map<String, Any?>): Evidence =
        Evidence((player["suggestion"].obj()?.get("evidence") as List<*>? ?: emptyList<Any?>())
            .map { EvidenceItem(it.obj()!!["type"] as String) })

    fun block(player: Map<String, Any?>): BlockHolder =
        BlockHolder(Block(player["block"].obj()?.get("status").obj()?.get("isBlocked") == true))

    fun friendship(player: Map<String, Any?>): FriendshipHolder =
        player["friendship"].obj()?.get("status").obj().let {
            FriendshipHolder(Friendship(FriendshipStatus.fromRawValue(it?.get("state") as String? ?: "NONE"),
                it?.get("updatedAt") as String?))
        }

    /** The player selection: profile, presence and the parts above. */
    const val PLAYER = "profile { ucid gameHandle { handle { value } } avatar { image { url } } } " +
        "presence { current { state updatedAt activity { game { title id } } } } $SELECTION"
}
