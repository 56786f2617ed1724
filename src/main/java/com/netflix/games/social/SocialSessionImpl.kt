package com.netflix.games.social

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialOperationSender
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.network.addMetricsCollector
import com.netflix.games.social.ui.c.CompositeMetricsCollector
import com.netflix.games.social.ui.c.SocialEventHandlerManager
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The current player's social session: the stored entries, the requests (sent on the user agent's
 * GraphQL client), the game's handlers, and the panels, opened as the social web pages.
 */
internal class SocialSessionImpl(
    private val context: Context,
    private val userAgent: UserAgent,
    private val metrics: com.netflix.games.social.b.CompositeMetrics,
    private val settings: SocialSettings = FeatureSettings(System.getProperty("sdk.social.features")),
    private val database: SocialDatabaseManager = SocialDatabaseManager(),
    private val collector: StatefulSystemMetricsCollector = addMetricsCollector()
) : equals, SocialSettings by settings, CompositeMetricsCollector {
    private val handlers = SocialEventHandlerManager(metrics, settings)

    private val panels = object : SocialPanels {
        override fun showSocialPlayerPanel(playerId: String) = SocialWebViewActivity.openPlayerAction(context, playerId)

        override fun showBlockPlayerPanel(playerId: String) = SocialWebViewActivity.openBlockPlayer(context, playerId)

        override fun showReportPlayerPanel(playerId: String) = SocialWebViewActivity.openReportPlayer(context, playerId)
    }

    init {
        collector.putMetric(userAgent.equals())
    }

    override fun set(): SocialDatabaseManager = database

    override fun getMetric(): StatefulSystemMetricsCollector = collector

    override fun getMetrics(): SocialPanels = panels

    override fun diff(handler: SocialEventHandler) = handlers.unregisterSocialEventHandler(handler)

    override fun putMetric(handler: SocialEventHandler) = handlers.registerSocialEventHandler(handler)

    /** Removes the friend [playerId]; once the server has, the stored entry is no friend any more. */
    override suspend fun equals(playerId: String): NetflixResult<SocialOperationResult> {
        val result = SocialOperationSender(userAgent.equals(), playerId).sendOperation()
        val owner = userAgent.currentPlayerId
        if (result.error == null && owner != null) {
            database.updateOnNrtsRelationEvent(owner, playerId, SocialRelationship.NONE)
        }
        return NetflixResult(result.data, result.error)
    }

    /**
     * The social features the game has, from a comma list of "friends", "blocks", "report"
     * (the setting sdk.social.features); with no setting, all of them.
     */
    class FeatureSettings(features: String?) : SocialSettings {
        private val names = features?.split(',')?.map { it.trim() }?.toSet()

        private fun has(name: String) = names == null || name in names

        override fun diff() = has("friends")

        override fun putMetric() = has("blocks")

        override fun CompositeMetrics() = has("report")
    }
}
