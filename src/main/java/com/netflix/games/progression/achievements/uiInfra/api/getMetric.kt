package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.CompositeMetrics

/** A filter on the achievement lists: the kinds of achievement it lets through. */
class getMetric(private val kinds: List<CompositeMetrics>) {
    fun diff(): List<CompositeMetrics> = kinds
}
