/*
 * Carries the outcome of one access check: an AccessState and a Status plus optional diagnostics
 * (gate reason, cache flag, trace id, moderation message). toString labels it CheckAccessResult.
 */
package com.netflix.games.player.access

import app.player.access.AccessState
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.android.app.CompositeMetrics as AppStatuses

/**
 * Built through default(), copy() or directly (the SSO sign-in result). equals and hashCode cover all seven fields. logReason is
 * the one mutable field.
 */
class CompositeMetrics(
    val state: AccessState,
    val status: Status,
    @JvmField var logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isCached: Boolean = false,
    val traceId: String? = null,
    val moderationMessage: ModerationMessage? = null,
) {
    companion object {
        /**
         * The cast to Status throws ClassCastException if AppStatuses.Utilities is not a Status,
         * so default() depends on that value's type.
         */
        fun default() = CompositeMetrics(AccessState.NOT_READY, AppStatuses.Utilities as Status)

        /**
         * Fields are copied one by one into a new instance, so setting logReason on the copy
         * leaves the source unchanged. Object fields such as moderationMessage are passed by
         * reference, not cloned.
         */
        fun copy(s: CompositeMetrics): CompositeMetrics {
            return CompositeMetrics(
                state = s.state,
                status = s.status,
                logReason = s.logReason,
                profileGateReason = s.profileGateReason,
                isCached = s.isCached,
                traceId = s.traceId,
                moderationMessage = s.moderationMessage,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompositeMetrics) return false

        // Each field is compared with its own equals. Nullable fields match when both sides are
        // null.
        if (state != other.state) return false
        if (status != other.status) return false
        if (logReason != other.logReason) return false
        if (profileGateReason != other.profileGateReason) return false
        if (isCached != other.isCached) return false
        if (traceId != other.traceId) return false
        if (moderationMessage != other.moderationMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the usual multiply-by-31 sum, with null fields adding 0, to stay consistent
        // with equals. Because the mutable logReason is hashed, changing it on an instance already
        // used as a HashMap key or HashSet element makes that entry unreachable.
        var result = state.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (logReason?.hashCode() ?: 0)
        result = 31 * result + (profileGateReason?.hashCode() ?: 0)
        result = 31 * result + isCached.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (moderationMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // logReason is wrapped in quotes, so a null reason prints as "null" in quotes while other
        // null fields print bare.
        return "CheckAccessResult " +
                "state=$state, " +
                "status=$status, " +
                "logReason=\"$logReason\", " +
                "profileGateReason=$profileGateReason, " +
                "isCached=$isCached, " +
                "traceId=$traceId, " +
                "moderationMessage=$moderationMessage"
    }
}
