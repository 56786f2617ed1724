package app.telemetry

import android.os.Looper
import app.agent.AgentRegistry
import com.netflix.NGP.IntoTheBreach.SdkStart
import com.netflix.cl.Logger
import com.netflix.games.performance.telemetry.Custom
import com.netflix.mediaclient.service.NetflixPlatformProvider
import diskcache.DiskCache
import java.nio.file.Files
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game's telemetry from the started SDK: an in-game event is logged, and sending posts it to the back end's log path;
 * an upload that fails stays on disk and goes out with the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryJobsTest {

    @Test
    fun inGameEventIsLoggedAndSentToTheLogPath() {
        val games = SdkStart.games()
        val backend = SdkStart.backend()
        val before = backend.logUploads().size
        val waiting = Logger.pendingCount

        games.telemetryApi.logEvent(Custom("levelUp", """{"level":3}"""))
        // The SDK's own start may log beside it, so the count is at least one more.
        assertTrue(Logger.pendingCount > waiting)
        Logger.flush()

        val sentWithEvent = { backend.logUploads().drop(before).any { it.contains("levelUp") } }
        for (i in 0 until 100) {
            if (sentWithEvent()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(sentWithEvent())
    }

    @Test
    fun failedUploadIsKeptOnDiskAndSentOnTheNextSync() {
        val games = SdkStart.games()
        val backend = SdkStart.backend()
        val registry = NetflixPlatformProvider.getNetflixPlatform()!!.agentLocator() as AgentRegistry
        val sender = (registry.findAgent(ServiceAgent::class.java) as TelemetryScheduler).session
        val kept = { sender.cache.directory.walk().filter { it.isFile }.toList() }

        backend.failNextLogHolding("retried", 503)
        games.telemetryApi.logEvent(Custom("retried", "{}"))
        Logger.flush()
        awaitThat { kept().isNotEmpty() && sender.inFlightKeys.isEmpty() }
        assertFalse(backend.logUploads().any { it.contains("retried") })

        // The next sync, as TelemetryScheduler starts it; the kept envelope is restamped (under a hidden key) and sent.
        val sent = backend.logUploads().size
        sender.executor.execute(sender.syncTask)
        awaitThat { backend.logUploads().size > sent }
        awaitThat { kept().isEmpty() }
    }

    @Test
    fun storingAKeptRequestAgainUnderItsKeyCountsItsFileOnce() {
        val cache = DiskCache(Files.createTempDirectory("kept").toFile())
        thread { repeat(2) { cache.store("1700000000000", ByteArray(10), null) } }.join()
        assertEquals(10L, cache.totalSize)
    }

    private fun awaitThat(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }
}
