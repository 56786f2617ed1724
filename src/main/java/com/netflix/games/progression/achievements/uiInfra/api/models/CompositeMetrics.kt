package com.netflix.games.progression.achievements.uiInfra.api.models

/** The kinds of achievement a filtered list may hold: getMetric the unlocked ones, set the locked ones. */
enum class CompositeMetrics {
    getMetric,
    set
}
