package com.netflix.games.performance.telemetry

/**
 * Represents a custom (non-predefined) in-game event.
 */
class Custom(name: String, val data: String) : InGameEvent(name)
