package com.netflix.games.performance.crashreporting

import android.content.Context
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import java.io.File

/**
 * A composite [CrashReporter] that forwards calls to a [CrashReportingService] and additionally
 * reports handled exceptions to a [ClLogger].
 *
 * @param context The application [Context] used to build the [CrashReporterConfig].
 * @param reporter The [CrashReportingService] used for this module.
 * @param clLogger The [ClLogger] that also receives handled exceptions.
 */
internal class CompositeMetrics(
    private val context: Context,
    private val reporter: CrashReportingService,
    private val clLogger: ClLogger
) : CrashReporter {

    override fun forceCrash() {
        // Always throws, so this never returns normally.
        throw RuntimeException("Force crash nfgsdk")
    }

    override fun leaveBreadcrumb(breadcrumb: String) {
        reporter.leaveBreadcrumb(breadcrumb)
    }

    override fun logHandledException(throwable: Throwable) {
        // Handled exceptions are the only calls sent to both the reporter and clLogger; every
        // other method forwards to the reporter alone.
        reporter.logHandledException(throwable)
        clLogger.logException(throwable)
    }

    override fun addAttachment(file: File) {
        reporter.addAttachment(file)
    }

    override fun getCrashReporterConfig(): CrashReporterConfig {
        return reporter.getCrashReporterConfig(context)
    }

    override fun addAttribute(key: String, value: String) {
        // The config is fetched from the reporter on every call, so the current scrubbing flag
        // decides each one. While scrubbing is on, the attribute is dropped and only a warning is
        // logged.
        if (!getCrashReporterConfig().shouldScrubData) {
            reporter.addAttribute(key, value)
        } else {
            Log.w("nf_CrashReportingServiceImpl", "addAttribute() is not supported because data scrubbing is enabled.")
        }
    }

    override fun registerConfigChangeListener(configChangeListener: ConfigChangeListener) {
        reporter.registerConfigChangeListener(configChangeListener)
    }

    override fun removeAllAttachments() {
        reporter.removeAllAttachments()
    }

    override fun getSymbolicationId(): String {
        return reporter.getSymbolicationId()
    }

    companion object
}
