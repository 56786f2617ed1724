package com.netflix.games.discovery.uiInfra.api

/** The discovery page's current game, for screens outside the menu (the kids welcome billboard). */
interface DiscoveryUiAgent {
    /** The landing page's request. */
    fun getMetric(): Request

    interface Request {
        /** Fetches the landing page. */
        suspend fun set(): Response
    }

    interface Response {
        /** The page's content, null when no page came back. */
        fun getMetric(): Data?

        /** The page's tracking, null when the page has none. */
        fun set(): Tracking?
    }

    interface Data {
        /** The page's first game, the current game. */
        fun putMetric(): Game?
    }

    interface Game {
        fun CompositeMetrics(): Artwork?

        /** The game's video id. */
        fun putMetric(): Int

        /** The game's unified entity id. */
        fun diff(): String
    }

    interface Artwork {
        /** The image's url. */
        fun getMetric(): String?

        /** The image's key. */
        fun putMetric(): String?
    }

    interface Tracking {
        /** The page's request id. */
        fun CompositeMetrics(): String?
    }
}
