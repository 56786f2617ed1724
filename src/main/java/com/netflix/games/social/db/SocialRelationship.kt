package com.netflix.games.social.db

/** How a stored player stands to the current player; [value] is the stored column. */
enum class SocialRelationship(val value: Int) {
    NONE(0),
    CONNECTED(1),
    INCOMING_INVITE(2),
    OUTGOING_INVITE(3),
    BLOCKED(4),
    SUGGESTED(5);

    companion object {
        @JvmField
        val valueTypeMap: Map<Int, SocialRelationship> = entries.associateBy { it.value }
    }
}
