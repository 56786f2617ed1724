/*
 * Records game stats, keeps them in a Room database until they are submitted for each profile, and
 * fetches aggregated stats. recordStat and recordStatWithCallback build a Stat and log a started
 * event. They then hand the stat to a single-thread executor, which inserts it and queues a flush
 * on a handler thread. The flush submits batches and sends each result through handleResult, which
 * deletes the row, settles any waiting callback and logs completion. Callback requests wait in the
 * shared pending map under a 30-second timer. cancelAllPending and the stale-profile cleanup act
 * on the same map and table.
 */
package app.session2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.HandlerThread
import androidx.room.RoomSQLiteQuery
import app.progression.stats.DBUtil
import app.achievements.DebugLog
import crashreporting.BacktraceReporter
import crashreporting.ReporterProvider
import app.progression.stats.StatsDao_Impl
import app.progression.stats.StatsRepository
import app.progression.stats.StatsSchema
import app.progression.stats.db
import app.progression.stats.insertAdapter
import app.progression.stats.updateStatement
import app.progression.stats.deleteAdapter
import stats.AnalyticsSink
import stats.StatsReporter
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import games.stats.AggregatedStatClient
import games.stats.StatRequests
import games.stats.StatsSubmitterImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed._u6e8u6e6u6e4
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * StatsManager handles stats submission, persistence and aggregated stats requests.
 * Callback-based calls time out after 30 seconds.
 */
class StatsManager(
    reporter: StatsReporter,
    context: Context,
    platform: NetflixPlatform,
    timeoutMillis: Long,
    databaseOpener:
    ((app.crypto.DatabaseKey,String)->com.netflix.games.progression.stats.db.StatsDatabase)?,
    private val profileApiFactory:(UserAgent)->AggregatedStatClient

): StatsApi2, StatsObserver {
    /**
     * Read on each path that needs the current profile; it starts null, and while it is null
     * validateProfile returns -2, so stats are finished with that code and never stored.
     */
    var userAgent: UserAgent?= null

    /**
     * Typed as the sink but cast back to StatsReporter wherever a session id is needed for an
     * analytics event; the cast holds because it is the constructor's reporter.
     */
    val eventSink: AnalyticsSink= reporter
    /**
     * Requests from recordStatWithCallback that still await a result, keyed by stat.userId;
     * entries leave through handleResult or cancelAllPending, and flushProfile checks membership
     * to decide whether a failed stat may be kept.
     */
    internal val pending= ConcurrentHashMap<String, PendingStatRequest>()
    /**
     * One worker, so inserts, deletes and stale-stat cleanup run one at a time in submission
     * order, off the caller's thread.
     */
    private val bgExecutor: ExecutorService= Executors.newSingleThreadExecutor()
    /**
     * Uses the supplied opener when one is given, otherwise the repository's other constructor.
     */
    private val repository:StatsRepository= if(databaseOpener!= null)
    {
        StatsRepository(context,reporter,databaseOpener)
    }else{
        StatsRepository(context,reporter)
    }

    // Handler thread for stat processing
    private val handler: ExceptionSafeHandler
    var userStatusListener: UserStatusListener? = null
    /**
     * Assigned by registerNetworkCallback during init, so it is set before any other member can
     * read it.
     */
    lateinit var networkCallback: NetworkChangeListener

    /**
     * handler is a val with no initializer, so it must be assigned here; the thread is started
     * before its looper is read because a HandlerThread that is not running has no looper.
     */
    init{
        val serviceUserListener= ServiceUserListener(this)

        platform.addListener(serviceUserListener)
        val handlerThread= HandlerThread(k_2.uL(""))
        handlerThread.start()
        handler= ExceptionSafeHandler(handlerThread.looper,this)

        registerNetworkCallback(context)

    }

    /**
     * Does nothing while there is no user agent or its profile list is null. Example: with live
     * profiles A and B and stored stats under A, B and C, cleanupStaleStats drops only C's stats.
     */
    fun scheduleCleanup() {
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
        val agent = userAgent ?: return
        // Collect the GUIDs of all existing profiles
        val allProfiles: Array<UserProfile>? = agent.allProfiles
        if (allProfiles == null) {
            return
        }
        val validProfileGuids = mutableSetOf<String>()
        for (profile in allProfiles) {
            validProfileGuids.add(profile.profileGuid)
        }
        // The GUID set is built on the calling thread and handed off; the database work runs on
        // bgExecutor.
        bgExecutor.submit { cleanupStaleStats(validProfileGuids) }
    }

    /**
     * Fails every waiting callback with errorCode and marks each as pending, so completion is
     * logged under submitStatNow. It then clears the map and deletes the rows in the background,
     * so a later handleResult for them finds nothing to delete and stays silent.
     */
    override fun cancelAllPending(errorCode: Int) {
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
        val statsToDelete = ArrayList<Stat>()
        for (entry in pending.values) {
            val pendingStat = entry.stat
            Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), StringBuilder(k_2.uL("")).append(pendingStat).toString())
            // Stops the timeout so it cannot fire for a request already settled here.
            entry.timerTask.cancel()
            val callback = entry.callback
            val result = NetflixResult.withError(errorCode)
            notifyCallback(result, pendingStat, true, callback)
            statsToDelete.add(pendingStat)
        }
        pending.clear()
        bgExecutor.submit {
            deleteStats(statsToDelete)
        }
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
    }

    /**
     * Sends the failure to three places: the log with stack trace, the crash reporter as a handled
     * exception, and an ErrorOccurred analytics event that carries the code as text and the stack
     * trace string.
     */
    override fun reportError(code: Int, exception: Exception) {
        Log.error(
            k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
            StringBuilder(k_2.uL("")).append(code).append(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7309)))
                .append(exception).toString()
        )
        exception.printStackTrace()
        // Report handled exception to BacktraceReporter
        (ReporterProvider.reporter as BacktraceReporter).logHandledException(exception)
        Logger.logEvent(ErrorOccurred(
            null,
            ErrorType.statsApi,
            ErrorDetails(null, code.toString(), null, Log.getStackTraceString(exception), null),
            (eventSink as StatsReporter).getSessionId()
        ))
    }

    /**
     * Listens only for networks with internet capability over Wi-Fi or cellular, using this
     * manager's NetworkChangeListener.
     */
    override fun registerNetworkCallback(context: Context) {
        networkCallback = NetworkChangeListener(this)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        cm.registerNetworkCallback(request, networkCallback)
    }

    /**
     * Returns null when the call may proceed, otherwise a negative code: -2 with no user agent, -3
     * with no current profile, -4 when profileGuid differs from the current one. A null
     * profileGuid only checks the first two. Example: with current profile A, argument B gives -4
     * and argument A gives null.
     */
    fun validateProfile(profileGuid: String?): Int? {
        val agent = userAgent
        return when {
            agent == null -> -2
            agent.currentProfileGuid == null -> -3
            // Without a profile to compare against, any current profile is valid
            profileGuid == null -> null
            userAgent!!.currentProfileGuid == profileGuid -> null  // Valid
            else -> -4
        }
    }

    /**
     * Submission with no caller waiting: with no current profile it logs completion at once with
     * validateProfile's code and stores nothing; otherwise the stat is inserted and flushed on the
     * background paths.
     */
    override fun recordStat(record: StatRecord) {
        Log.debug(
            k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
            StringBuilder(k_2.uL("")).append(record.name).append(k_2.uL(""))
                .append(record.value).append(')').toString()
        )
        val profile = userAgent?.currentProfileGuid
        val converter = StatConverters.getInstance()
        // The fallback string fills the user field only when there is no profile, and such a stat
        // returns below before it reaches the database.
        val stat = converter.createStat(record, profile ?: k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7312)))

        Logger.logEvent(StatEventStarted(
            converter.toStatItem(stat),
            StatsService.submitStat,
            (eventSink as StatsReporter).getSessionId()
        ))

        if (profile == null) {
            logCompletion(validateProfile(null), stat, false)
            return
        }

        bgExecutor.submit { sendStatForProfile(stat, profile) }
    }

    /**
     * Works like recordStat, but the caller's callback receives the result and the events are
     * tagged submitStatNow.
     */
    override fun recordStatWithCallback(record: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        Log.debug(
            k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
            StringBuilder(k_2.uL("")).append(record.name).append(k_2.uL(""))
                .append(record.value).append(')').toString()
        )
        val profile = userAgent?.currentProfileGuid
        val converter = StatConverters.getInstance()
        val stat = converter.createStat(record, profile ?: k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7312)))

        Logger.logEvent(StatEventStarted(
            converter.toStatItem(stat),
            StatsService.submitStatNow,
            (eventSink as StatsReporter).getSessionId()
        ))

        if (profile == null) {
            // profile is null here, so validateProfile(null) yields -2 for a missing agent or -3
            // for a missing profile; the error goes to the callback and nothing is stored.
            val errorCode = validateProfile(null)!!
            notifyCallback(NetflixResult.withError(errorCode), stat, true, callback)
            return
        }

        // The timeout is armed and the pending entry stored before the background send starts, so
        // handleResult can find and cancel it even if the send finishes quickly.
        val timerTask = ServiceTimeoutTask(this, stat.userId)
        Timer(k_2.uL("")).schedule(timerTask, 30000L)

        pending.put(stat.userId, PendingStatRequest(callback, stat, timerTask))
        DebugLog.appendAndLog(StringBuilder(k_2.uL("")), stat.userId, k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)))
        bgExecutor.submit { sendStatForProfile(stat, profile) }
    }

    /**
     * Inserts one row in its own Room transaction. It blocks on the database, so it is called from
     * bgExecutor, and it must run before scheduleProfileSend so the flush can find the row.
     */
    fun insertStat(stat: Stat) {
        val dao = repository.database.dao() as StatsDao_Impl
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.insertAdapter.insert(stat)
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), StringBuilder(k_2.uL("")).append(stat).toString())
    }

    /**
     * Coalesces sends per profile: removing messages tagged with the GUID drops a flush that has
     * not started yet, so several quick calls lead to one flush that reads every stored stat.
     */
    fun scheduleProfileSend(profileGuid: String) {
        // Remove any pending callbacks for this profile
        handler.removeCallbacksAndMessages(profileGuid)
        // Post a runnable for this profile, using the profile GUID as its token
        val runnable = Runnable { flushProfile(profileGuid) }
        // An uptime of 0 is already past, so the message queue places it ahead of messages with
        // later times and it runs as soon as the handler thread is free.
        handler.postAtTime(runnable, profileGuid, 0L)
    }

    /**
     * Runs on the handler thread. Each pass reads the profile's recent stats, submits them as one
     * batch and passes each result to handleResult, which deletes the row. The loop ends when
     * nothing is left, when the profile is no longer current, or when a batch throws.
     */
    private fun flushProfile(profileGuid: String) {
        DebugLog.appendAndLog(
            StringBuilder(k_2.uL("")).append(profileGuid).append(k_2.uL("")),
            userAgent?.currentProfileGuid,
            k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306))
        )

        // Keep sending batches for this profile while there are stats and still current
        while (true) {
            val stats = repository.findRecentStats(profileGuid)
            // Only keep sending if still current profile
            val currentUser = userAgent
            if (currentUser?.currentProfileGuid != profileGuid || stats.isEmpty()) break

            try {
                Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL("") + stats.size)
                val currentAgent = userAgent!!
                val submitter = StatRequests.getFactory().createSubmitter(currentAgent, stats, profileGuid)
                val results = (submitter as StatsSubmitterImpl).submit()
                // Results are paired with stats by index, so the submitter's list must be in the
                // same order as stats.
                results.forEachIndexed { index, result ->
                    handleResult(result, stats[index])
                }
            } catch (e: Exception) {
                Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), StringBuilder(k_2.uL("")).append(e).toString())
                // Any failure other than a StatsException is treated as code -1.
                val errorCode = if (e is StatsException) e.code else -1
                // A stat with a waiting callback is failed now. Without one, -8 keeps a fresh stat
                // with a raised version and -7 keeps it untouched. Every other case, including -8
                // on a stat that is not fresh, is failed and deleted through handleResult.
                for (stat in stats) {
                    if (pending.get(stat.userId) == null) {
                        // Stat is not pending, handle based on error type
                        if (errorCode == -8) {
                            // Keep the stat for a later retry: count the attempt and store the event time
                            val converter = StatConverters.getInstance()
                            if (converter.isFresh(stat)) {
                                // A rowId of 0 means no time is stored yet, so the current elapsed
                                // realtime is used; otherwise the stored value is kept. Example:
                                // version 1 with rowId 0 becomes version 2 with the current
                                // elapsed time.
                                val uptimeMs = if (stat.rowId == 0L) converter.elapsedRealtime() else stat.rowId
                                val dao = repository.database.dao() as StatsDao_Impl
                                val newVersion = ++stat.version
                                dao.db.assertNotSuspendingTransaction()
                                // Values are bound in statement order: new version, then time,
                                // then userId as the row key.
                                val statement = dao.updateStatement.acquire()
                                statement.bindLong(1, newVersion.toLong())
                                statement.bindLong(2, uptimeMs)
                                statement.bindString(3, stat.userId)
                                dao.db.beginTransaction()
                                try {
                                    statement.executeUpdateDelete()
                                    dao.db.setTransactionSuccessful()
                                } finally {
                                    dao.db.endTransaction()
                                    // Released in finally so the shared statement goes back to
                                    // Room even when the update throws.
                                    dao.updateStatement.release(statement)
                                }
                                continue
                            }
                        } else if (errorCode == -7) {
                            // Leave the stat stored as it is
                            continue
                        }
                    }
                    handleResult(NetflixResult.withError(errorCode), stat)
                }
                // -7 is left out of error reporting, just as its stats are left untouched above.
                if (errorCode != -7) {
                    reportError(errorCode, e)
                }
                // A failed batch ends this flush; the kept stats wait in the table for a later
                // flush.
                break
            }
        }
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
    }

    /**
     * Deleting the row claims the result: the stat is reported only when this call removed it.
     * Example: after cancelAllPending has deleted a stat, deleteStat returns 0 and the late batch
     * result is dropped.
     */
    fun handleResult(result: NetflixResult<SubmitStatRecordResult>, stat: Stat) {
        // Nothing was removed, so the stat was already finished by another path
        if (repository.deleteStat(stat) == 0) {
            Log.debug(
                k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
                StringBuilder(k_2.uL("")).append(stat).append(k_2.uL("")).toString()
            )
            return
        }

        Log.debug(
            k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
            StringBuilder(k_2.uL("")).append(stat).append(k_2.uL("")).toString()
        )

        // Remove from pending and cancel any timer
        val pendingRequest = pending.remove(stat.userId)
        pendingRequest?.timerTask?.cancel()

        // Check if stat belongs to current profile
        val errorCode = validateProfile(stat.gameId)
        val finalResult = if (errorCode != null) {
            NetflixResult.withError(errorCode)
        } else {
            result
        }
        // wasPending records whether a caller was waiting, which picks the service named in the
        // completion event.
        notifyCallback(finalResult, stat, pendingRequest != null, pendingRequest?.callback)
    }

    /**
     * Delivers the result on the main dispatcher through a new MainScope, then logs completion
     * with the error code, or with null on success.
     */
    fun notifyCallback(result: NetflixResult<SubmitStatRecordResult>, stat: Stat, wasPending: Boolean, callback: Callback<SubmitStatRecordResult>?) {
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), StringBuilder(k_2.uL("")).append(stat).toString())
        if (callback != null) {
            MainScope().launch {
                callback.onResult(result)
            }
        } else {
            // No callback to notify
            Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), StringBuilder(k_2.uL("")).append(stat).toString())
        }
        val error = result.error
        logCompletion(error?.code, stat, wasPending)
    }

    /**
     * A null errorCode means success and is logged as 0. Any other code also writes an error line
     * with the stat name, the creation time as an Int and the code. The event carries the stat's
     * version, which flushProfile raises on each kept -8 failure.
     */
    fun logCompletion(errorCode: Int?, stat: Stat, wasPending: Boolean) {
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), StringBuilder(k_2.uL("")).append(stat).toString())
        if (errorCode != null) {
            val sb = StringBuilder(k_2.uL(""))
                .append(stat.statName)
                .append(k_2.uL(""))
                .append((stat.createdAt).toInt())
                .append(k_2.uL(""))
                .append(errorCode)
            Log.error(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), sb.toString())
        }
        val finalErrorCode = errorCode ?: 0
        val service = if (wasPending) StatsService.submitStatNow else StatsService.submitStat
        Logger.logEvent(StatEventCompleted(
            StatConverters.getInstance().toStatItem(stat),
            service,
            (stat.version).toLong(),
            finalErrorCode.toString(),
            (eventSink as StatsReporter).getSessionId()
        ))
    }

    /**
     * Flushes the current profile's stored stats and then asks for the aggregate, both on the
     * handler thread, so the aggregate can include stats recorded just before. Only the agent and
     * the current profile are checked; if either is missing the callback gets -2 or -3 at once,
     * with a completion event.
     */
    override fun fetchAggregatedStat(statName: String, callback: Callback<AggregatedStat>) {
        // Shared with the timeout task and completeRequest; completeRequest clears it after
        // delivering.
        val callbackRef = AtomicReference<Callback<AggregatedStat>?>(callback)

        Logger.logEvent(StatEventStarted(
            StatItem(statName, null, ""),
            StatsService.fetchAggregatedStat,
            (eventSink as StatsReporter).getSessionId()
        ))

        val errorCode = validateProfile(null)
        if (errorCode != null) {
            val finalExistingResult = NetflixResult.withError(errorCode)
            MainScope().launch {
                callback.onResult(finalExistingResult)
            }
            Logger.logEvent(StatEventCompleted(
                StatItem(statName, null, ""),
                StatsService.fetchAggregatedStat,
                0L,
                errorCode.toString(),
                (eventSink as StatsReporter).getSessionId()
            ))
            return
        }

        // completeRequest cancels this timer once it has handled the result.
        val timeoutTimer = Timer()
        timeoutTimer.schedule(AggregatedStatTimeoutTask(callbackRef, this, statName), 30000L)

        try {
            // If the flush cannot be queued, the failure is only logged and the fetch below is
            // still posted.
            scheduleProfileSend((userAgent?.currentProfileGuid)!!)
        } catch (e: Exception) {
            Log.errorFormatted(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL("").plus(statName), e)
        }
        // Posted after the flush message, which sits at the front of the queue, so on the single
        // handler thread the flush finishes before the fetch begins.
        handler.post { completeRequest(statName, callbackRef, timeoutTimer) }
    }

    /**
     * Runs on the handler thread and calls the client synchronously. Any exception, including a
     * missing user agent, becomes error -1 and is also passed to reportError.
     */
    private fun completeRequest(statName: String, callbackRef: AtomicReference<Callback<AggregatedStat>?>, timer: Timer) {
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
        val result = try {
            val agent = userAgent!!
            val profileApi = profileApiFactory(agent)
            profileApi.fetchAggregatedStat(statName)
        } catch (e: Exception) {
            Log.errorFormatted(
                k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
                StringBuilder(k_2.uL("")).append(statName).toString(),
                e
            )
            reportError(-1, e)
            NetflixResult.withError(-1)
        }

        // Delivers only if the callback is still in the reference, then clears it and stops the
        // timer.
        val callback = callbackRef.get()
        if (callback != null) {
            MainScope().launch {
                callback.onResult(result)
            }
        }
        callbackRef.set(null)
        timer.cancel()

        // The version field is 0 because an aggregate fetch has no stat version.
        Logger.logEvent(StatEventCompleted(
            StatItem(statName, null, ""),
            StatsService.fetchAggregatedStat,
            0L,
            (result.error?.code ?: 0).toString(),
            (eventSink as StatsReporter).getSessionId()
        ))
        Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
    }

    /**
     * Deletes each stat on its own; runs on bgExecutor after cancelAllPending has already notified
     * the callbacks.
     */
    private fun deleteStats(stats: List<Stat>) {
        for (stat in stats) {
            Log.debug(
                k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
                StringBuilder(k_2.uL("")).append(stat).append(k_2.uL("")).toString()
            )

            repository.deleteStat(stat)
        }
    }

    /**
     * The insert comes before the flush is queued so that findRecentStats sees the new row.
     */
    private fun sendStatForProfile(stat: Stat, profileGuid: String) {
        insertStat(stat)
        scheduleProfileSend(profileGuid)
    }

    /**
     * Removes stats from database whose profile GUID is not in the active profiles list.
     *
     * This handles cleanup of stale stats when a profile is deleted.
     */
    private fun cleanupStaleStats(validProfileGuids: Set<String>) {
        val dao = repository.database.dao() as StatsDao_Impl
        // The key query comes from StatsSchema settings and yields one string column, read as a
        // profile GUID per row.
        val query = RoomSQLiteQuery.acquire(StatsSchema.setting("sql.allKeys"), 0)
        dao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(dao.db, query, false, null)
        val allGuids: ArrayList<String>
        try {
            allGuids = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                allGuids.add(cursor.getString(0))
            }
        } finally {
            // The cursor and the query are released in finally even if reading throws.
            cursor.close()
            query.release()
        }

        val statsToCleanup = ArrayList<Stat>()
        // Stats are gathered for each stored GUID missing from the live profile set.
        for (guid in allGuids) {
            if (!validProfileGuids.contains(guid)) {
                val stats = (repository.database.dao() as StatsDao_Impl).findStatsByName(guid)
                Log.debug(
                    k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
                    StringBuilder(k_2.uL("")).append(stats.size).append(k_2.uL("")).append(guid).toString()
                )
                statsToCleanup.addAll(stats)
            }
        }

        if (statsToCleanup.isNotEmpty()) {
            repository.fetchAndNotify(null)
            val deleteDao = repository.database.dao() as StatsDao_Impl
            deleteDao.db.assertNotSuspendingTransaction()
            deleteDao.db.beginTransaction()
            // All stale rows are deleted in one transaction, so either all of them go or none do.
            try {
                deleteDao.deleteAdapter.handleMultiple(statsToCleanup)
                deleteDao.db.setTransactionSuccessful()
            } finally {
                deleteDao.db.endTransaction()
            }
            Log.debug(
                k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)),
                StringBuilder(k_2.uL("")).append(statsToCleanup.size).append(k_2.uL("")).toString()
            )
        } else {
            Log.debug(k_2.uL(_u6e8u6e6u6e4.`_۟ۦۥ`(7306)), k_2.uL(""))
        }

        // Report cleanup to analytics
        for (stat in statsToCleanup) {
            val converter = StatConverters.getInstance()
            Logger.logEvent(StatEventCompleted(
                converter.toStatItem(stat),
                StatsService.submitStat,
                (stat.version).toLong(),
                "-3",
                (eventSink as StatsReporter).getSessionId()
            ))
        }
    }

    companion object
}
