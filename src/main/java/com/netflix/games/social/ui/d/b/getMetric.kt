package com.netflix.games.social.ui.d.b

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * What the player does on the social lists and their sheets. A flag named clearState makes the
 * action's state clear once it succeeds (instead of showing its success); reset events carry the
 * event to send once the sheet or load is cleared.
 */
sealed interface getMetric : UiEvent {
    /** Accept the friend request of [playerId]. */
    data class getMetrics(private val playerId: String, private val clearState: Boolean = false) : getMetric {
        fun diff(): String = playerId
        fun CompositeMetrics(): Boolean = clearState
    }

    /** Decline the friend request of [playerId]. */
    data class isValid(private val playerId: String, private val clearState: Boolean = false) : getMetric {
        fun CompositeMetrics(): String = playerId
        fun diff(): Boolean = clearState
    }

    /** Posts the view model's reset navigation event. */
    object CompositeMetrics : getMetric

    /** Send [playerId] a friend request. */
    data class CompositeMetricsCollector(private val playerId: String, private val clearState: Boolean = false) : getMetric {
        fun CompositeMetrics(): String = playerId
        fun diff(): Boolean = clearState
    }

    /** Remove the friend [playerId]. */
    data class toString(private val playerId: String) : getMetric {
        fun getMetric(): String = playerId
    }

    /** Load the player [playerId]. */
    data class createMetrics(private val playerId: String) : getMetric {
        fun getMetric(): String = playerId
    }

    /** Load the player [playerId]. */
    data class setIsValid(private val playerId: String) : getMetric {
        fun diff(): String = playerId
    }

    /** Clear the loaded player, then send [event]. */
    data class getSnapshot(private val reset: Boolean, private val event: UiEvent? = null) : getMetric {
        fun putMetric(): Boolean = reset
        fun getMetric(): UiEvent? = event
    }

    /** Drop the state of [action] for [playerId]. */
    data class hashCode(private val playerId: String, private val action: SocialAction) : getMetric {
        fun putMetric(): String = playerId
        fun set(): SocialAction = action
    }

    /** Show [profile] on the sheet of [view]. */
    data class set(private val profile: SocialPlayer, private val view: AppView) : getMetric {
        fun CompositeMetrics(): SocialPlayer = profile
        fun getMetric(): AppView = view
    }

    /** Block [playerId]. */
    data class putMetric(private val playerId: String) : getMetric {
        fun set(): String = playerId
    }

    /** Clear the sheet, then send [event]. */
    data class getMetric_2(private val reset: Boolean, private val event: UiEvent? = null) : getMetric {
        fun set(): Boolean = reset
        fun getMetric(): UiEvent? = event
    }

    /** Unblock [playerId]. */
    data class getLatestDiff(private val playerId: String, private val clearState: Boolean = false) : getMetric {
        fun CompositeMetrics(): String = playerId
        fun putMetric(): Boolean = clearState
    }

    /** Ask to confirm blocking [playerId], on the sheet of [view]. */
    data class diff(private val playerId: String, private val view: AppView) : getMetric {
        fun putMetric(): String = playerId
        fun getMetric(): AppView = view
    }

    /** Report a player. */
    data class CompositeMetricsCollectorBuilder(private val player: ReportPlayerData) : getMetric {
        fun getMetric(): ReportPlayerData = player
    }

    /** Clear the report sheet, then send [event]. */
    data class equals(private val reset: Boolean, private val event: getMetric? = null) : getMetric {
        fun putMetric(): Boolean = reset
        fun getMetric(): getMetric? = event
    }
}
