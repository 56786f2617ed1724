/*
 * Runs cloud-save slot operations (listing ids, resolving conflicts, saving, reading and deleting)
 * by building a request object for each call and running it on the IO dispatcher. Every operation
 * catches any exception and turns it into a result carrying a SyncStatus, so the caller's callback
 * always gets a result. Callbacks are invoked inside NonCancellable. start must run first because
 * it sets userAgent, which every request and every status lookup reads. Errors go to logError,
 * which writes the log and sends an ErrorOccurred event.
 */
package alrenex

import analytics.CloudSaveEventLogger
import app.zenvadex.ZenvaDexLogger
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import zenvadex.BlobReadResult
import zenvadex.ConflictResult
import zenvadex.DeleteBlobHandler
import zenvadex.DeleteResult
import zenvadex.ListBlobIdsHandler
import zenvadex.ReadBlobHandler
import zenvadex.ResolveConflictCallback
import zenvadex.SaveSlotCallback
import zenvadex.SlotIdsResult
import zenvadex.SyncStatus
import zenvadex.WriteResult
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alrenex.ZenvaDexRepository
import unnamed.StringTable

/**
 * The constructor's logger is stored as logSink and is cast back to CloudSaveEventLogger in
 * logError, so that cast always holds.
 */
class ZenvaDexManager(
    val context: Context,
    logger: CloudSaveEventLogger
) {

    /**
     * userAgent and session are replaced on every call, but the network registration below happens
     * only on the first call.
     */
    fun start(userAgent: UserAgent, session: ZenvaDexRepository) {
        this.userAgent = userAgent
        this.session = session
        val agent = this.userAgent
        // The network callback is registered only once
        if (networkCallback == null) {
            Log.debug(StringDecoder.decode(""), StringDecoder.decode("") + agent.isUserLoggedIn)
            // lastRefreshMillis is reset to the elapsed-realtime clock at the moment the callback
            // is registered.
            lastRefreshMillis = SystemClock.elapsedRealtime()
            val callback = ZenvaDexNetworkCallback(this, agent)
            networkCallback = callback
            // The request needs internet capability, and the two transport types are alternatives,
            // so either Wi-Fi or cellular matches.
            val req = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            (context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).registerNetworkCallback(
                req,
                callback
            )
        }
    }

    /**
     * Returns at once. The work runs in coroutineScope, so the callback arrives later on a
     * background thread.
     */
    fun loadSlot(slotName: String, scope: String, core: ZenvaDexRepository, callback: ListBlobIdsHandler) {
        coroutineScope.launch {
            val result: SlotIdsResult = try {
                withContext(Dispatchers.IO) {
                    ZenvaDexRepository2(
                        slotName,
                        userAgent,
                        context,
                        core,
                        logSink,
                        scope
                    ).sync()
                }
            } catch (ex: Exception) {
                // On failure, the slot name is passed to statusForProfile, and the callback gets
                // an empty id list with that status.
                val syncStatus = slotName.statusForProfile()
                logError("loadSlot for slotName $slotName", syncStatus, ex)
                logSink.logRead(ZenvaDexReadType.getIds, null, null, syncStatus.name)

                SlotIdsResult(emptyList(), syncStatus)
            }
            // NonCancellable lets the callback run even if the launching coroutine is cancelled
            // while it waits.
            runNonCancellable { callback.handleResult(result) }
        }
    }


    fun resolveConflict(
        profileId: String,
        scope: String,
        resolution: ConflictResolution,
        session: ZenvaDexRepository,
        callback: ResolveConflictCallback
    ) {
        coroutineScope.launch {
            val result: DeleteResult = try {
                withContext(Dispatchers.IO) {
                    // The fully qualified name selects alrenex.ZenvaDexRepository, which is a
                    // different type from the imported app.alrenex.ZenvaDexRepository used for the
                    // session parameter.
                    alrenex.ZenvaDexRepository(
                        profileId,
                        scope,
                        userAgent,
                        context,
                        session,
                        resolution,
                        logSink,
                        ZenvaDexHelperHolder.instance.defaultExtraProperties()
                    ).syncSlot() as DeleteResult
                }
            } catch (ex: Exception) {
                val zenvaDexSyncStatus = profileId.statusForProfile()
                logError("resolveConflict", zenvaDexSyncStatus, ex)

                // The fallback carries only the status.
                DeleteResult(zenvaDexSyncStatus)
            }
            runNonCancellable { callback.handleResult(result) }
        }
    }

    // A failure for a profile other than the current one is reported as a profile mismatch
    fun String.statusForProfile(): SyncStatus = when (this) {
        // The lateinit userAgent must be set by start first, or this throws. For example, receiver
        // "p1" with current guid "p1" gives GENERIC_ERROR, and "p2" gives PROFILE_MISMATCH.
        userAgent.currentProfileGuid -> SyncStatus.GENERIC_ERROR
        else -> SyncStatus.PROFILE_MISMATCH
    }

    /**
     * Unlike loadSlot, this suspends in the caller's coroutine instead of launching its own.
     */
    suspend fun saveSlot(
        slot: Slot,
        isOverwritingCloud: Boolean,
        core: ZenvaDexRepository,
        callback: SaveSlotCallback
    ) {
        val result: WriteResult = try {
            // slot.data!! throws inside the try when data is null, so a slot without data produces
            // a WriteResult with an error status rather than a crash.
            val request = SaveSlotRequest(
                slot.slotName,
                slot.scope,
                userAgent,
                context,
                core,
                slot.data!!,
                logSink,
                slot.extraProperties ?: ZenvaDexHelperHolder.instance.defaultExtraProperties(),
                isOverwritingCloud
            )
            // Only the sync run is moved to IO. The request is built on the caller's dispatcher.
            withContext(Dispatchers.IO) { SlotSyncJob(request).run() }
        } catch (ex: Exception) {
            val status = slot.slotName.statusForProfile()
            // The failed write is logged with the status name before the error details are
            // reported.
            logSink.logWrite(ZenvaDexWriteType.saveSlot, slot.scope, null, status.name, null)
            logError(StringDecoder.decode("") + slot.scope + StringDecoder.decode(""), status, ex)

            WriteResult(status)
        }
        runNonCancellable { callback.handleResult(result) }
    }

    /**
     * The read is logged once before the attempt and again with the status only when it fails.
     */
    suspend fun readSlotId(
        slotId: String,
        scope: String,
        extraProperties: String,
        session: ZenvaDexRepository,
        callback: ReadBlobHandler
    ) {
        logSink.logRead(ZenvaDexReadType.readId, scope)

        val result: BlobReadResult = try {
            val request = ZenvaDexSync(slotId, scope, userAgent, context, session, logSink, extraProperties)
            withContext(Dispatchers.IO) { SyncCoroutine(request).run() }
        } catch (ex: Exception) {
            val syncStatus = slotId.statusForProfile()
            logError(StringDecoder.decode("") + scope + StringDecoder.decode(""), syncStatus, ex)
            logSink.logRead(ZenvaDexReadType.readId, scope, null, syncStatus.name)

            // On failure the container has both fields null, so the caller gets no data.
            BlobReadResult(BlobContainer(null, null), syncStatus)
        }
        runNonCancellable { callback.handleResult(result) }
    }

    /**
     * Inside with(slot), slotName, scope and extraProperties refer to the slot's own properties.
     */
    suspend fun deleteSlot(slot: Slot, session: ZenvaDexRepository, callback: DeleteBlobHandler) {
        with(slot) {
            logSink.logWrite(ZenvaDexWriteType.deleteSlot, scope, null)

            val result: ConflictResult = try {
                val request = ZenvaDexManager2(
                    slotName,
                    scope,
                    userAgent,
                    context,
                    session,
                    logSink,
                    extraProperties ?: ZenvaDexHelperHolder.instance.defaultExtraProperties()
                )
                // Builds a ZenvaDexManager2 request and runs it through ReadCoroutine on the IO
                // dispatcher.
                withContext(Dispatchers.IO) { ReadCoroutine(request).run() }
            } catch (ex: Exception) {
                val status = slotName.statusForProfile()
                logError(StringDecoder.decode("") + scope + StringDecoder.decode(""), status, ex)
                logSink.logWrite(ZenvaDexWriteType.deleteSlot, scope, null, status.name)

                // Like the other operations, a failure becomes a result holding only the mapped
                // status.
                ConflictResult(status)
            }
            runNonCancellable { callback.handleResult(result) }
        }
    }

    /**
     * The block runs to completion even when the current job has been cancelled.
     */
    private suspend fun runNonCancellable(block: suspend () -> Unit) =
            withContext(NonCancellable) { block.invoke() }

    fun logError(text: String, v: SyncStatus, printed: Exception) {
        // Only a cancellation whose message equals cancellationMessage is ignored. Any other
        // cancellation is logged like any other error.
        if (printed is CancellationException && printed.message == cancellationMessage) return

        val msg = text + StringDecoder.decode(StringTable.lookup(8574)) + printed
        Log.error(StringDecoder.decode(""), msg)
        printed.printStackTrace()

        val eventLogger = logSink as CloudSaveEventLogger
        // The status name and its numeric code become the error name and code. The wrapped
        // exception's message falls back to the status name when the original message is null.
        val details = ErrorDetails(
            v.name,
            v.code.toString(),
            null,
            Log.stackTraceOf(CloudSaveException(printed.message ?: v.name, printed)),
            null
        )
        // The event is tagged with the session id from the event logger, so errors can be matched
        // to the session they occurred in.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.zenvaDex,
                details,
                eventLogger.getSessionId()
            )
        )
    }

    /**
     * A non-null value is what stops start from registering a second network callback.
     */
    var networkCallback: ZenvaDexNetworkCallback? = null
    val cancellationMessage = StringDecoder.decode("")

    /**
     * This is set by start. Reading it before start throws.
     */
    lateinit var session: ZenvaDexRepository
    var lastRefreshMillis = SystemClock.elapsedRealtime()
    lateinit var userAgent: UserAgent
    val logSink: ZenvaDexLogger = logger
    val timeoutMillis = 20000
    /**
     * SupervisorJob keeps one failed launch from cancelling the other operations running in this
     * scope.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
