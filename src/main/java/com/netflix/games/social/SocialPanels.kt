package com.netflix.games.social

/** Opens the social panels over the game. */
interface SocialPanels {
    fun showSocialPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showReportPlayerPanel(playerId: String)
}
