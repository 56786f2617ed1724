package com.netflix.games.performance.crashreporting

/**
 * What the game adds to its crash reports.
 */
interface CrashReportingApi {
    fun leaveBreadcrumb(message: String)

    fun addAttribute(key: String, value: String)

    fun logHandledException(throwable: Throwable)
}
