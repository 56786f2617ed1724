/*
 * Builds the crash reporter configuration from app and device info, then creates a Backtrace
 * database and client with a starting set of attributes and turns on its exception handler, manual
 * breadcrumbs, metrics, ANR and native reporting. `start` has to run first: `config` and
 * `database` are lateinit, so the lifecycle callbacks and `setPlayerId` throw if they run earlier.
 * `addAttribute`, `leaveBreadcrumb` and `logHandledException` do nothing while `client` is null.
 * Foreground and background changes update both the shared config and a client attribute.
 */
package crashreporting

import android.content.Context
import app.device.DeviceIdentityBase
import app.lifecycle.ActivityTracker
import app.lifecycle.ActivityTrackerRef
import backtraceio.library.BacktraceClient
import backtraceio.library.BacktraceCredentials
import backtraceio.library.BacktraceDatabase
import backtraceio.library.enums.BacktraceBreadcrumbType
import backtraceio.library.models.BacktraceExceptionHandler
import backtraceio.library.models.BacktraceMetricsSettings
import backtraceio.library.models.database.BacktraceDatabaseSettings
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.DeviceInfo
import java.util.EnumSet

/**
 * Backtrace-backed implementation of the shared crash reporter.
 *
 * Manages the underlying SDK client lifecycle, database initialization,
 * breadcrumb handling, metadata attributes, and exception logging.
 */
class BacktraceReporter : BaseCrashReporter() {

    /** Local on-disk database used for queued reports. */
    lateinit var database: BacktraceDatabase

    /** Initialized Backtrace SDK client. */
    @JvmField
    var client: BacktraceClient? = null

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    fun start(
        context: Context,
        lifecycleTracker: ActivityTracker,
        backtraceToken: String
    ) {

        val appContext =
            context.applicationContext

        val configContext =
            appContext.applicationContext

        // Whether the tracker already has started activities when setup begins; it is passed as
        // the last config argument.
        val hasStarted =
            lifecycleTracker
                .hasStartedActivities()

        // Config is assigned before the reporter registers with the tracker, because the inherited
        // lifecycle callbacks read and copy `config`.
        config =
            CrashReporterConfig(
                backtraceToken,
                configContext.packageName,
                AppInfo.versionName(
                    configContext
                ),
                AppInfo.getVersionCode(
                    configContext
                ).toString(),
                DeviceIdentityBase
                    .buildDeviceString(),
                DeviceInfo.getSdkInt().toString(),
                null,
                hasStarted
            )

        // Registers this reporter with the lifecycle tracker. From here on, `onForegrounded` and
        // `onBackgrounded` may run, and both depend on `config`, which is already set.
        lifecycleTracker.addLoader(
            this
        )

        Log.debug(
            tag,
            ReporterProvider.decryptString("")
        )

        // The submission URL is the token placed between two decoded fragments. Credentials built
        // from it are used for both reports and metrics.
        val tokenUrl =
            ReporterProvider.decryptString("") +
                    backtraceToken +
                    ReporterProvider.decryptString("")

        val credentials =
            BacktraceCredentials(
                tokenUrl
            )

        // The report database lives under the app's cache directory, so the system may clear it.
        val databasePath =
            appContext.cacheDir.absolutePath +
                    ReporterProvider
                        .decryptString("")

        val dbSettings =
            BacktraceDatabaseSettings(
                databasePath
            )

        DeviceInfo.getSdkInt()

        // Starting client attributes: one fixed pair, then application id, version, build version,
        // OS version and device model taken from the config that was just built.
        val attributes =
            mutableMapOf<String, Any?>(

                ReporterProvider.decryptString("") to
                        ReporterProvider.decryptString(""),

                ReporterProvider.decryptString("") to
                        config
                            .applicationId,

                ReporterProvider.decryptString("") to
                        config
                            .applicationVersion,

                ReporterProvider.decryptString("") to
                        config
                            .applicationBuildVersion,

                ReporterProvider.decryptString("") to
                        config
                            .deviceOSVersion,

                ReporterProvider.decryptString("") to
                        config
                            .deviceModel

            )

        // The symbolication id is added after the map is built. It also goes into the log below.
        attributes[ReporterProvider.decryptString("")] =
            symbolicationId

        Log.debug(
            ReporterProvider.decryptString(""),
            ReporterProvider.decryptString("") +
                symbolicationId
        )

        // The database must exist before the client, which takes it, and before `addAttribute`,
        // which writes to it whenever `client` is set.
        database =
            BacktraceDatabase(
                appContext,
                dbSettings
            )

        // All attributes known so far reach the client here. Later values come through
        // `addAttribute`.
        val backtraceClient =
            BacktraceClient(
                appContext,
                credentials,
                database,
                attributes
            )

        backtraceClient.apply {

            enableProguard()

            // Installs the handler for uncaught exceptions, bound to this client.
            BacktraceExceptionHandler.enable(
                this
            )

            // Only MANUAL breadcrumbs are enabled, which are the kind `leaveBreadcrumb` adds.
            enableBreadcrumbs(
                appContext.applicationContext,
                EnumSet.of(
                    BacktraceBreadcrumbType
                        .MANUAL
                )
            )

            val metricsSettings =
                BacktraceMetricsSettings(
                    credentials
                )

            metrics.enable(
                metricsSettings
            )

            enableAnr()

            enableNativeIntegration()
        }

        // The field is set only after every feature is enabled, so the methods that check `client`
        // stay no-ops until setup is complete.
        client = backtraceClient

        Log.debug(
            ReporterProvider.decryptString(""),
            ReporterProvider.decryptString("")
        )
    }

    // -------------------------------------------------------------------------
    // Lifecycle observers
    // -------------------------------------------------------------------------

    override fun onForegrounded(
        tracker: ActivityTrackerRef
    ) {
        // The base call flips `isForeground` and notifies the listener before the attribute is
        // updated.
        super.onForegrounded(
            tracker
        )

        addAttribute(
            ReporterProvider.decryptString(""),
            ReporterProvider.decryptString("")
        )
    }

    override fun onBackgrounded(
        tracker: ActivityTrackerRef
    ) {
        super.onBackgrounded(
            tracker
        )

        addAttribute(
            ReporterProvider.decryptString(""),
            ReporterProvider.decryptString("")
        )
    }

    // -------------------------------------------------------------------------
    // Attributes / breadcrumbs
    // -------------------------------------------------------------------------

    fun setPlayerId(playerId: String?) {
        Log.debug(
            tag,
            ReporterProvider
                .decryptString("") +
                    playerId
        )

        // Replaces the config with a copy that holds the new player id. This throws if `start` has
        // not run.
        config =
            config.copy(
                playerId = playerId
            )

        // The listener gets the whole updated config, not just the player id.
        listener?.onConfigChanged(
            config
        )

        // A null player id is stored as an empty string, because attribute values cannot be null.
        addAttribute(
            ReporterProvider.decryptString(""),
            config
                .playerId ?: ""
        )
    }

    /**
     * Writes to both the client's live attributes and the database. Before `start` finishes, only
     * the log line is written.
     */
    override fun addAttribute(
        key: String,
        value: String
    ) {
        Log.debug(
           ReporterProvider.decryptString(""),
            ReporterProvider.decryptString("") +
                key +
                ReporterProvider.decryptString("") +
                value +
                ReporterProvider.decryptString("")
        )

        client?.let {

            it.attributes.put(
                key,
                value
            )

            database.addAttribute(
                key,
                value
            )
        }
    }

    override fun leaveBreadcrumb(
        message: String
    ) {

            // The message is logged even when no client exists yet. In that case the breadcrumb
            // itself is dropped.
            Log.debug(
                ReporterProvider.decryptString(""),
                ReporterProvider.decryptString("") +
                        message
            )
        client?.addBreadcrumb(
            message
        )
    }

    /**
     * Reports a handled exception through the Backtrace SDK.
     *
     * Non-[Exception] [Throwable]s are wrapped before submission.
     */
    override fun logHandledException(
        throwable: Throwable
    ) {

        // Non-Exception throwables such as Errors are wrapped as the cause of a new Exception,
        // because the client sends Exceptions.
        val exception =
            throwable as? Exception
                ?: Exception(throwable)

        // With no client yet, the exception is dropped without any error.
        client?.send(
            exception
        )
    }
}
