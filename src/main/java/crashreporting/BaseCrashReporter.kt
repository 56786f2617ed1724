package crashreporting

import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.Log
import app.lifecycle.ActivityTrackerRef
import app.lifecycle.LifecycleObserver2
import java.util.UUID

/**
 * Base implementation of the shared crash reporting
 * infrastructure. Keeps the reporter configuration and
 * updates it when the app moves between foreground and
 * background.
 */
abstract class BaseCrashReporter
    : AccessRecorder,
    LifecycleObserver2 {

    /**
     * Current runtime configuration.
     */
    lateinit var config: CrashReporterConfig

    /**
     * Log tag.
     */
    val tag: String =
        ReporterProvider.decryptString("")

    /**
     * Symbolication identifier, a name-based UUID.
     */
    val symbolicationId: String =
        UUID.nameUUIDFromBytes(
            ReporterProvider
                .decryptString("")
                .toByteArray()
        ).toString()

    /** Optional configuration change listener. */
    var listener: ConfigChangeListener? = null

    // -------------------------------------------------------------------------
    // LifecycleObserver2
    // -------------------------------------------------------------------------

    /** Called when the app enters foreground. */
    override fun onForegrounded(tracker: ActivityTrackerRef) {
             Log.debug(
                tag,
                ReporterProvider.decryptString("")
            )

        config = config.copy(
            isForeground = true
        )

        listener?.onConfigChanged(
            config
        )
    }

    /** Called when the app enters background. */
    override fun onBackgrounded(tracker: ActivityTrackerRef) {
             Log.debug(
                tag,
                ReporterProvider.decryptString("")
            )

        config = config.copy(
            isForeground = false
        )

        listener?.onConfigChanged(
            config
        )
    }
}
