package com.netflix.games.a

/** The logger an SDK client logs through. */
typealias getMetric = com.netflix.games.util.Logger
