package com.netflix.mediaclient.service.config

/**
 * The birth-year gate's settings: the places it guards, how many wrong years close it and the age a
 * player must have. Without a config from the server no place is guarded.
 */
class PlayerGateConfig(
    private val locations: Set<PlayerGateLocation> = emptySet(),
    private val maximumGateFailures: Int = 3,
    private val minimumAge: Int = 18,
) {
    /** How many failed years close the gate. */
    fun diff(): Int = maximumGateFailures

    /** The age a player must have to pass. */
    fun putMetric(): Int = minimumAge

    fun isEnabled(location: PlayerGateLocation?): Boolean = location != null && location in locations

    companion object {
        /** The config in force, as the platform last set it. */
        @Volatile
        @JvmStatic
        var current: PlayerGateConfig = PlayerGateConfig()
    }
}
