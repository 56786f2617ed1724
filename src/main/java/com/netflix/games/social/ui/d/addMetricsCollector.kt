package com.netflix.games.social.ui.d

/** Where a social screen goes next, posted once by its view model. */
enum class addMetricsCollector {
    /** Back to the game. */
    putMetric,

    /** Back to the screen before. */
    getMetric,

    /** Retry the connection. */
    set,

    /** The reset event of the lists (SocialListViewModel's resetValidity). */
    diff
}
