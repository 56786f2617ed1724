package com.netflix.games.social

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.StatefulSystemMetricsCollector

/**
 * The player's social session: its feature switches, the stored entries, the social requests, the
 * panels and the game's event handlers.
 */
interface equals : SocialSettings {
    /** The stored social entries. */
    fun set(): SocialDatabaseManager

    /** The social requests. */
    fun getMetric(): StatefulSystemMetricsCollector

    /** The panels. */
    fun getMetrics(): SocialPanels

    /** Unregisters [handler]. */
    fun diff(handler: SocialEventHandler)

    /** Registers [handler]. */
    fun putMetric(handler: SocialEventHandler)
}
