package com.netflix.games.social.ui.d.b

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.components.c.CompositeMetrics as SectionType
import com.netflix.games.social.ui.models.diff as SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * Metrics events for social player components
 */
sealed interface CompositeMetrics : ClEvent {

    /**
     * Used when social is selected
     */
    data class getMetrics(
        val parentView: AppView?,
        val appView: AppView
    ) : CompositeMetrics {
        fun CompositeMetrics(): AppView? = parentView
        fun getMetric(): AppView = appView
    }

    /**
     * Used when a social action is selected for a player
     */
    data class getMetric(
        val socialPlayer: SocialPlayer,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView
    ) : CompositeMetrics {
        fun getMetric(): AppView? = parentView
        fun set(): AppView = appView
        fun CompositeMetrics(): SocialPlayer = socialPlayer
        fun diff(): SocialAction = socialAction
    }

    /**
     * Used when selecting a social action is cancelled
     */
    data class putMetric(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : CompositeMetrics {
        fun set(): AppView = parentView
        fun putMetric(): AppView = appView
        fun CompositeMetrics(): SocialPlayer = socialPlayer
    }

    /**
     * Used when selecting a social action is closed
     */
    data class diff(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : CompositeMetrics {
        fun set(): AppView = parentView
        fun CompositeMetrics(): AppView = appView
        fun diff(): SocialPlayer = socialPlayer
    }

    /**
     * Used when a social player card is presented
     */
    data class CompositeMetrics_2(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : CompositeMetrics {
        fun getMetric(): AppView = parentView
        fun CompositeMetrics(): AppView = appView
        fun putMetric(): SocialPlayer = socialPlayer
    }

    /**
     * When social player row is presented
     */
    data class set(
        val socialPlayer: SocialPlayer,
        @JvmField val appView: AppView,
        val sectionType: SectionType,
        val row: Int
    ) : CompositeMetrics {
        fun diff(): SectionType = sectionType
        fun putMetric(): Int = row
        fun set(): SocialPlayer = socialPlayer
    }
}
