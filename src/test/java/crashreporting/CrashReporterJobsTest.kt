/*
 * Checks the crash reporter that SdkStart.games() brings up, reached through the game-facing
 * crashReportingApi. Its config carries the submission project, the package name and the version
 * name from the start. It gains a player id only after sign-in and profile selection. A handled
 * exception and a breadcrumb are then traced into the Backtrace client's database and its
 * breadcrumb log file.
 */
package crashreporting

import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi
import com.netflix.mediaclient.ui.UiFlows
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash reporter the SDK's start starts, as the game reaches it through NetflixGames. */
@RunWith(RobolectricTestRunner::class)
class CrashReporterJobsTest {

    @Test
    fun theConfigCarriesTheTokenTheAppAndThePlayerOnceItHasAccess() {
        val games = SdkStart.games()
        val crash = games.crashReportingApi as CrashReportingExtendedApi
        val app = RuntimeEnvironment.getApplication()
        val config = crash.getCrashReporterConfig()
        assertEquals(SdkStart.BACKTRACE_SUBMISSION, config.projectId)
        assertEquals(app.packageName, config.applicationId)
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, config.applicationVersion)
        // Nobody is signed in yet, so the config has no player id.
        assertNull(config.playerId)

        val agent = UiFlows.signIn(JSONObject().put("guid", "P1").put("ucid", "U1").put("name", "Ann").put("isPrimary", true))
        assertTrue(UiFlows.awaitOnMainLooper { agent.selectProfile("P1", null) }.status.isSucceeded())
        // The player id reaches the config some time after the profile is selected, so the test
        // waits for it before comparing it with the user agent's id.
        UiFlows.idleUntil { crash.getCrashReporterConfig().playerId != null }
        assertEquals(agent.currentPlayerId, crash.getCrashReporterConfig().playerId)
    }

    @Test
    fun aHandledExceptionAndABreadcrumbReachTheBacktraceClient() {
        val games = SdkStart.games()
        games.crashReportingApi.leaveBreadcrumb("level 3 loaded")
        games.crashReportingApi.logHandledException(IllegalStateException("save slot unreadable"))

        // The library keeps each report in its database until it is sent (this machine can't reach Backtrace), and the
        // breadcrumbs in its breadcrumb log.
        val database = ReporterProvider.reporter!!.database
        // The lambda rebuilds the stored reports on each call, so idleUntil can poll it until the
        // report has been written.
        val reported = {
            database.get().map { it.getBacktraceData(RuntimeEnvironment.getApplication()) }.any {
                it.classifiers.contains("java.lang.IllegalStateException") && it.attributes["error.message"] == "save slot unreadable"
            }
        }
        UiFlows.idleUntil(reported)
        assertTrue(reported())
        // The log holds JSON text, so the breadcrumb shows up as a quoted message field.
        val breadcrumbs = File(database.breadcrumbs.breadcrumbLogPath).readBytes().toString(Charsets.UTF_8)
        assertTrue(breadcrumbs.contains("\"message\":\"level 3 loaded\""))
    }
}
