/*
 * Carries the input for acknowledging a notification: a required player id and an optional read
 * time, compared, hashed and printed by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class AcknowledgeNotificationInput(
    val playerId: String,
    readAt: Optional<Any?>
) {
    val readAt: Optional<Any?>

    init {
        this.readAt = readAt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AcknowledgeNotificationInput) return false

        if (playerId != other.playerId) return false
        if (readAt != other.readAt) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash mixes the same two fields that equals compares, so equal inputs hash equal.
        return ((playerId.hashCode()) * 31 + readAt.hashCode())
    }

    override fun toString(): String {
        return "NGPSocial_AcknowledgeNotificationInput(playerId=" + this.playerId + ", readAt=" + this.readAt + ")"
    }
}
