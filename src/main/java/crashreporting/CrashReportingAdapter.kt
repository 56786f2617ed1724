/*
 * Serves the crash reporting service interface by forwarding each call to one reporter. For each
 * call the reporter is cast to `BaseCrashReporter` or `BacktraceReporter`, so passing any other
 * `AccessRecorder` causes a ClassCastException. Handled exceptions go both to the reporter and to
 * `CrashReporter`. The companion decodes its strings once, when it is first accessed.
 */
package crashreporting

import android.content.Context
import app.telemetry.CrashReporter
import app.text.CrashListener
import app.text.StringDecoder
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.performance.crashreporting.CrashReportingService

/**
 * Adapter that exposes the internal BacktraceReporter
 * as a CrashReportingService implementation.
 */
class CrashReportingAdapter(
    private val context: Context,

    private val reporter: AccessRecorder,
    listener: StringDecoder

) : CrashReportingService {

    /** Listener that also receives handled exceptions. */
    private val listener: CrashListener = listener

    /**
     * Returns the current crash reporter configuration.
     */
    override val crashReporterConfig: CrashReporterConfig
        get() {
            // The cast throws if the reporter is not a `BaseCrashReporter`. After it, `reporter`
            // is smart-cast, because it is a private val.
            reporter as BaseCrashReporter

            return reporter.config
        }

    /**
     * Registers a configuration change listener.
     */
    override fun registerConfigChangeListener(
        configChangeListener: ConfigChangeListener
    ) {
        reporter as BaseCrashReporter

        // Only one listener is kept, so a new registration replaces the previous one.
        reporter.listener =
            configChangeListener
    }

    /**
     * Returns the reporter symbolication identifier.
     */
    override fun getSymbolicationId(): String {
        reporter as BaseCrashReporter

        return reporter.symbolicationId
    }

    /**
     * Adds crash metadata attributes.
     */
    override fun addAttribute(key: String, value: String) {
        // Attribute writes need the concrete reporter, and they are no-ops until its `start` has
        // created the client.
        reporter as BacktraceReporter

        reporter.addAttribute(key = key, value = value)
    }

    /**
     * Logs a handled exception.
     */
    override fun logHandledException(e: Throwable) {
        reporter as BacktraceReporter

        // The exception goes to the Backtrace reporter first, then to `CrashReporter` below, so it
        // may be reported twice through separate channels.
        reporter.logHandledException(e)

        listener as StringDecoder

        CrashReporter.reportException(e)
    }

    override fun leaveBreadcrumb(s: String) {
        (reporter as BacktraceReporter).leaveBreadcrumb(s)
    }

    override fun forceCrash() {
        // Reading `crashMessage` triggers the companion's init on first use, so the lateinit is
        // always set by then.
        throw RuntimeException(Companion.crashMessage)
    }

    companion object {

        /**
         * Each of these strings is readable from outside but written only by `initStrings`.
         */
        lateinit var loggerParam: String
            private set

        lateinit var contextParam: String
            private set

        lateinit var providerParam: String
            private set

        lateinit var valueParam: String
            private set

        lateinit var throwableParam: String
            private set

        lateinit var keyParam: String
            private set

        lateinit var breadcrumbParam: String
            private set

        lateinit var crashMessage: String
            private set

        lateinit var listenerParam: String
            private set

         /**
          * With `warmupOnly` true, the method first calls itself with false and then assigns every
          * field again, so each string is decoded twice. With false, each is decoded once.
          */
         fun initStrings(warmupOnly: Boolean) {
             if  (warmupOnly) {
              initStrings(false)
             }
            loggerParam =
                ReporterProvider.decryptString("")
            contextParam =
                ReporterProvider.decryptString("")
            providerParam =
                ReporterProvider.decryptString("")
            valueParam =
                ReporterProvider.decryptString("")
            throwableParam =
                ReporterProvider.decryptString("")
            keyParam =
                ReporterProvider.decryptString("")
            breadcrumbParam =
                ReporterProvider.decryptString("")
            crashMessage =
                ReporterProvider.decryptString("")
            listenerParam =
                ReporterProvider.decryptString("")
        }

        /**
         * Runs on first access to the companion and fills every lateinit field before any of them
         * can be read.
         */
        init {
            initStrings(false)
        }

    }
}
