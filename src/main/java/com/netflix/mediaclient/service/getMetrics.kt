package com.netflix.mediaclient.service

/**
 * The game-features agent (registered as "GameFeaturesAgent"): the features the platform turns on
 * for this game. The platform does not start it unless its settings name it.
 */
interface getMetrics {
    /** The achievements feature, null until its configuration is known. */
    val snapshot: Feature?

    /** One feature's state. */
    interface Feature {
        /** Whether the feature is on. */
        val metric: Boolean
    }
}
