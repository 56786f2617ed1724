package com.netflix.games.performance.crashreporting

/** What the SDK's own modules ask of crash reporting beyond the game's API. */
interface CrashReportingExtendedApi {
    fun registerConfigChangeListener(listener: ConfigChangeListener)

    fun getCrashReporterConfig(): CrashReporterConfig

    fun getSymbolicationId(): String?

    fun forceCrash()
}
