package com.netflix.games.performance.telemetry

/**
 * Represents a standard InGameEvent with a name.
 */
abstract class InGameEvent(@Transient val name: String)
