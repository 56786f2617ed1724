/*
 * Fetches one game entry through DiscoveryUiAgent and turns it into KidsImageUrlData for the kids
 * welcome screen, with billboard tracking fields fixed to the "game" type and the "nmLanding"
 * view.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent

class WelcomeRepositoryImpl(
    private val discoveryUiAgent: DiscoveryUiAgent,
) : WelcomeRepository {
    override suspend fun fetchKidsImageUrl(): KidsImageUrlData {
        val response = discoveryUiAgent.getMetric().set()
        val game = response.getMetric()?.putMetric()
        val imageUrl = game?.CompositeMetrics()?.getMetric()
        // Missing string values become "", except this fourth field, which becomes the text "null"
        // when no game is returned.
        val trackingInfo = WelcomeBillboardTrackingInfo(
            "game",
            "nmLanding",
            game?.CompositeMetrics()?.putMetric() ?: "",
            game?.putMetric().toString(),
            game?.diff() ?: "",
            response.set()?.CompositeMetrics() ?: "",
        )
        return KidsImageUrlData(
            imageUrl,
            trackingInfo,
        )
    }
}
