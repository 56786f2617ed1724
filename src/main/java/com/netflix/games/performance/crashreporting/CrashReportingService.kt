package com.netflix.games.performance.crashreporting

/** A crash reporting provider as the SDK's crash reporting client drives it. */
interface CrashReportingService {
    val crashReporterConfig: CrashReporterConfig

    fun registerConfigChangeListener(configChangeListener: ConfigChangeListener)

    fun getSymbolicationId(): String

    fun addAttribute(key: String, value: String)

    fun logHandledException(e: Throwable)

    fun leaveBreadcrumb(s: String)

    fun forceCrash()
}
