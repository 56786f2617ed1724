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
    data class SocialSelected(
        val parentView: AppView?,
        val appView: AppView
    ) : CompositeMetrics

    /**
     * Used when a social action is selected for a player
     */
    data class SocialActionSelected(
        val socialPlayer: SocialPlayer,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView
    ) : CompositeMetrics

    /**
     * Used when selecting a social action is cancelled
     */
    data class SocialActionSelectedCancelled(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : CompositeMetrics

    /**
     * Used when selecting a social action is closed
     */
    data class SocialActionSelectedClosed(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : CompositeMetrics

    /**
     * Used when a social player card is presented
     */
    data class SocialPlayerCardPresented(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : CompositeMetrics

    /**
     * When social player row is presented
     */
    data class SocialPlayerRowPresented(
        val socialPlayer: SocialPlayer,
        @JvmField val appView: AppView,
        val sectionType: SectionType,
        val row: Int
    ) : CompositeMetrics
}
