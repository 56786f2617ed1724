/*
 * Runs as a service agent whose init builds an EnvelopeSender, installs it as the logger's event
 * sender and gives it a disk cache and a single-threaded scheduler. On that scheduler it queues
 * two jobs: a refresh every 60 seconds and one start-up job after 30 seconds. The start-up path,
 * initializeWith, passes its started check at most once per instance, flushes the event buffer,
 * then skips syncing if the last sync is under a day old. Both jobs read session, so performInit
 * must run first.
 */
package app.telemetry

import app.agent.AgentRegistry
import app.agent.BaseAgent
import app.deviceid.AchievementRepository
import app.lifecycle.StatusCodes
import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.nfgsdk.internal.PlatformClientContext
import diskcache.DiskCache
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Agent that creates the event sender, refreshes its session once a minute
 * and starts the first sync 30 seconds after init.
 */
class TelemetryScheduler(
        context: PlatformClientContext,
        val config: LoggerPlatform,
        dependencies: List<Any?>,
) : BaseAgent(context, dependencies), ServiceAgent {

    override val agentName: String
        get() = TelemetryStrings.decode("")

    /**
     * Assigned in performInit; reading session or scheduler before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: EnvelopeSender
    lateinit var scheduler: ScheduledExecutorService
    val attempts = AtomicInteger()
    /**
     * Guards initializeWith so that its sync logic runs only once per instance. The flag is
     * checked and set inside a lock on itself.
     */
    val started = AtomicBoolean(false)
    val refreshTask = object: Runnable {
        override fun run() = refreshSession(this@TelemetryScheduler)
    }
    val store = AchievementRepository()

    override fun performInit() {
        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))

        // Create sender
        session = EnvelopeSender(context, locator)

        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
        // With a single worker thread, the refresh task, the start-up job and anything the sender
        // schedules run one at a time.
        scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory)

        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
        // Fixed delay is counted from the end of each run. The first refresh starts at 60 s, and
        // each later one starts 60 s after the previous one finishes.
        scheduler.scheduleWithFixedDelay(refreshTask, 60_000L, 60_000L, TimeUnit.MILLISECONDS)

        scheduler.schedule(Runnable { initializeWith(this) }, 30, TimeUnit.SECONDS)
        // The sender's executor is this same scheduler. initializeWith relies on it, and it is set
        // well before the 30-second job fires.
        session.executor = scheduler

        Logger.setEventSender(this.session)

        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
        session.dispatcher.addLoader(session)

        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))

        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
        session.cache = DiskCache(File(session.context.filesDir, TelemetryStrings.decode("")).apply { mkdirs() })
        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))

        checkNotNull(config) { TelemetryStrings.decode("") }

        // Fails if the locator is not an AgentRegistry
        val status = (locator as AgentRegistry)
        updateStatus(StatusCodes.Indifying)
        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
    }

    /**
     * Clears the achievement database and reinitializes the external logger.
     */
    fun reinitialize() {
        Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))

        synchronized(AchievementDatabase::class.java) {}
        AchievementDatabase.clear()
        // Fails if the session was never created
        session
        ExtLogger.reinitForVppa()
    }

    companion object {
        private val threadFactory = NamedThreadFactory()

        fun initializeWith(telemetry: TelemetryScheduler) {
            // The check and the set happen under one lock, so if calls race, only the first
            // passes; later ones log a warning and return.
            synchronized(telemetry.started) {
                if (telemetry.started.get()) {
                    Log.warn(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
                    return
                } else {
                    Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
                    telemetry.started.set(true)
                }
            }
            telemetry.session.eventBuffer.flush()

            // Skip the sync if the last one happened less than a day ago
            val lastSync = telemetry.session.lastSyncTime
            val tsDifference = 86_400_000L
            // A lastSyncTime of zero or below counts as never synced, so the sync goes ahead.
            if (telemetry.session.lastSyncTime <= 0) {
                Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
            } else if (System.currentTimeMillis() < lastSync + tsDifference) {
                if (Log.enabled) {
                    val msg = TelemetryStrings.decode("") +
                            (lastSync / 3_600_000) +
                            TelemetryStrings.decode("")
                    Log.debug(TelemetryStrings.decode(""), msg)
                }
                Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
                return
            } else {
                val msg = TelemetryStrings.decode("") +
                        (lastSync / 3_600_000) +
                        TelemetryStrings.decode("")
                Log.debug(TelemetryStrings.decode(""), msg)
            }

            // When the buffer reports available, the sync is delayed 15 seconds. Otherwise it is
            // queued to run as soon as the scheduler thread is free.
            if (telemetry.session.eventBuffer.isAvailable) {
                telemetry.session.executor.schedule(
                        telemetry.session.syncTask,
                        15L,
                        TimeUnit.SECONDS
                )
            } else {
                telemetry.session.executor.execute(telemetry.session.syncTask)
            }
        }

        fun refreshSession(telemetry: TelemetryScheduler) {
            Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
            // Only logs, with an extra line when the buffer has pending events; it changes no
            // state.
            val session = telemetry.session
            if (session.eventBuffer.hasPending) {
                Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
            }
            Log.debug(TelemetryStrings.decode(""), TelemetryStrings.decode(""))
        }
    }
}
