/*
 * Checks the crash path without the native library. CrashReporter's handler saves the crash under
 * CrashReporter.crashInfoKey and passes the throwable on to the handler installed before it.
 * Later, LoggerInitializer.initialize turns the saved crash into one pending log event and clears
 * the entry.
 */
package app.telemetry

import com.netflix.cl.Logger
import com.netflix.mediaclient.util.PrefsHelper
import crash.ContextCrashRecorder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash report's rules that run without the native crash library: a crash is saved, handed on, and reported once at the next start. */
@RunWith(RobolectricTestRunner::class)
class CrashRulesTest {
    /**
     * This is the JVM-wide handler from before the test; it is put back afterward, so neither the
     * test's handler nor CrashReporter's outlives the test.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(previous)

    @Test
    fun uncaughtCrashIsSavedHandedOnAndReportedOnceAtTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        var handedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        CrashReporter.initializeUncaughtExceptionHandler(ContextCrashRecorder(context))

        val crash = IllegalStateException("boom")
        // The handler is called directly rather than by throwing, so the test thread keeps running
        // and can check what was saved and handed on.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        assertSame(crash, handedOn)
        assertNotNull(PrefsHelper.getString2(context, CrashReporter.crashInfoKey, null))

        val waiting = Logger.pendingCount
        LoggerInitializer.initialize(context)
        assertNull(PrefsHelper.getString2(context, CrashReporter.crashInfoKey, null))
        // Counts are taken relative to waiting, so events already pending from earlier starts do
        // not affect the check.
        assertEquals(waiting + 1, Logger.pendingCount)
        // The next start has nothing left to report.
        LoggerInitializer.initialize(context)
        assertEquals(waiting + 1, Logger.pendingCount)
    }
}
