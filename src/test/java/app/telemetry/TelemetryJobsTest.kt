package app.telemetry

import android.os.Looper
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.Logger
import com.netflix.games.performance.telemetry.Custom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's telemetry from the started SDK: an in-game event is logged, and sending posts it to the back end's log path. */
@RunWith(RobolectricTestRunner::class)
class TelemetryJobsTest {

    @Test
    fun inGameEventIsLoggedAndSentToTheLogPath() {
        val games = SdkStart.games()
        val backend = SdkStart.backend()
        val before = backend.logUploads().size
        val waiting = Logger.pendingCount

        games.telemetryApi.logEvent(Custom("levelUp", """{"level":3}"""))
        assertEquals(waiting + 1, Logger.pendingCount)
        Logger.flush()

        for (i in 0 until 100) {
            if (backend.logUploads().size > before) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val uploads = backend.logUploads()
        assertTrue(uploads.size > before)
        assertTrue(uploads.last(), uploads.last().contains("levelUp"))
    }
}
