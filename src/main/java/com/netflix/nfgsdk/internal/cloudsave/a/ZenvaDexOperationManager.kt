/*
 * Runs cloud-save slot operations (delete, save, read, list ids, resolve conflict) for a profile.
 * Each one builds an operation object over the shared storage, user agent, slot database and event
 * logger, then hands its result to a callback. Any exception is mapped to an outcome, logged,
 * recorded in storage and returned as an error result, so the callback is still called. setUp must
 * run before any operation, because userAgent and slotDatabase are lateinit. setUp also registers
 * a network listener that syncs pending events when connectivity appears, at most once per sync
 * interval.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.netflix.cl.model.game.ZenvaDexReadType
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.e.putMetric as EventLogger
import com.netflix.games.internal.CompositeMetrics as GameClock
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.putMetric as DebugConfig
import com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics as ZenvaDexError
import com.netflix.nfgsdk.internal.cloudsave.a.CompositeMetrics as GetSlotIdsOperation
import com.netflix.nfgsdk.internal.cloudsave.a.diff as DeleteSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.a.equals as SaveSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.a.getMetrics as ResolveConflictOperation
import com.netflix.nfgsdk.internal.cloudsave.a.isValid as ZenvaDexOperations
import com.netflix.nfgsdk.internal.cloudsave.a.set as ReadSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.a.toString as SyncPendingEventsOperation
import com.netflix.nfgsdk.internal.cloudsave.d.set as ZenvaDexStorage
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.putMetric as SlotDatabase

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as a CoroutineScope over the given coroutineContext. resolveConflict and fetchSlotIds
 * launch into this scope and return at once. deleteSlot, saveSlot and readSlot are suspend
 * functions, so they run in the caller's coroutine.
 */
class ZenvaDexOperationManager(

    private val storage: ZenvaDexStorage,

    private val context: android.content.Context,

    override val coroutineContext: CoroutineContext,

    private val eventLogger: EventLogger,

    ) : CoroutineScope {

    /**
     * Assigned only by setUp. Reading it earlier throws UninitializedPropertyAccessException, and
     * every operation and outcomeFor reads it.
     */
    lateinit var userAgent: UserAgent
        private set

    lateinit var slotDatabase: SlotDatabase
        private set

    /**
     * Time of the last sync started by the network listener. setUp resets it when it registers the
     * listener, so the first sync needs a full interval to pass after setUp.
     */
    private var lastSyncMillis = GameClock.diff.getMetric()

    /**
     * Minimum gap in milliseconds between listener-triggered syncs. The check is strictly
     * greater-than, so a gap of exactly 20000 does not sync.
     */
    private val syncIntervalMs = 20_000

    /**
     * Stays null until setUp registers a listener. Being non-null afterwards keeps later setUp
     * calls from registering a second one.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Compared exactly with a CancellationException's message in reportError. Only a matching
     * cancellation goes unreported.
     */
    private val signedOutMessage = "user signed out"

    /**
     * Blames a player switch when the given guid no longer matches the current profile, which
     * includes the current profile having become null. Example: "A" against current "B" gives
     * INTERRUPTED_BY_PLAYER_SWITCH, and "A" against "A" gives INTERNAL.
     */
    private fun outcomeFor(profileGuid: String?): ZenvaDexError =

        if (profileGuid != userAgent.currentProfileGuid) {
            ZenvaDexError.INTERRUPTED_BY_PLAYER_SWITCH
        } else {
            ZenvaDexError.INTERNAL
        }

    /**
     * Logs the failure, prints the stack trace only when DebugConfig.diff() is true, and forwards
     * the outcome and throwable to storage.
     */
    private fun reportError(message: String, outcome: ZenvaDexError, e: Throwable) {
        if (e is CancellationException && e.message == signedOutMessage) {
            // Cancellations caused by sign-out are not reported.
            return
        }
        Log.putMetric("nf_zenvadex_operationmanager", "$message: $e")
        if (DebugConfig.diff()) {
            e.printStackTrace()
        }
        storage.diff(outcome, e, null)
    }

    /**
     * Returns once the callback has been handed its result. That result comes either from the
     * delete operation or from the error path.
     */
    suspend fun deleteSlot(
        slot: Slot,
        db: SlotDatabase,
        callback: Callback<DeletePlayerBlobResult>,
    ) {

        // Uses the slot's own value when present and falls back to ZenvaDexOperations.putMetric()
        // otherwise. The result tags both the operation and any failure record.
        val guidForError = slot.isValid() ?: ZenvaDexOperations.putMetric()

        val result =
            try {
                DeleteSlotOperation(
                    slot.diff(),
                    slot.set(),
                    userAgent,
                    db,
                    storage,
                    guidForError,
                    false,
                    eventLogger,
                ).getMetric().putMetric()
            } catch (e: Exception) {
                // CancellationException is an Exception, so cancellation is caught here too and
                // becomes an error result instead of propagating.
                val outcome = outcomeFor(slot.diff())
                reportError("deleteSlot(\"${slot.set()}\") threw an exception", outcome, e)
                // Records the failed write as a deleteSlot, keyed by guidForError and the slot's
                // set() value, with the chosen outcome.
                storage.getMetric(guidForError,
                    ZenvaDexWriteType.deleteSlot,
                    slot.set(),
                    null,
                    outcome,
                    null,
                    null
                )
                // The error result carries the code that outcome.CompositeMetrics() produces.
                NetflixResult.withError(outcome.CompositeMetrics())
            }
        // The callback runs exactly once per call, on success or failure, inside
        // ZenvaDexOperations.CompositeMetrics.
        ZenvaDexOperations.CompositeMetrics { callback.onResult(result) }
    }

    /**
     * Always replaces the user agent and database. The network listener is set up only on the
     * first call.
     */
    fun setUp(userAgent: UserAgent, database: SlotDatabase) {

        this.userAgent = userAgent
        this.slotDatabase = database
        if (networkCallback == null) {
            Log.getMetric(
                "nf_zenvadex_operationmanager",
                "setupNetworkListener loggedIn: ${this.userAgent.currentProfileGuid != null}"
            )
            lastSyncMillis = GameClock.diff.getMetric()

            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {

                    // A sync needs three things: eventLogger.putMetric() is true, a profile is
                    // signed in, and the interval has passed. Example: last sync at 100000 and now
                    // at 115000 gives 15000, so nothing runs. At 121000 the gap is 21000 and a
                    // sync starts.
                    if (eventLogger.putMetric()) {
                        val currentTime = GameClock.getMetric()
                        val timeSinceLastSync = currentTime - lastSyncMillis
                        val profileGuid = userAgent.currentProfileGuid
                        if (profileGuid != null && timeSinceLastSync > syncIntervalMs) {
                            // Runs on a fresh IO scope that is independent of this class's
                            // coroutineContext. Cancelling this scope does not stop the sync.
                            CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                                Log.getMetric(
                                    "nf_zenvadex_operationmanager",
                                    "network onAvailable:  sync pending events elapsedTime: $timeSinceLastSync ($syncIntervalMs)"
                                )
                                SyncPendingEventsOperation(
                                    profileGuid,
                                    userAgent,
                                    slotDatabase,
                                    storage,
                                    eventLogger
                                ).getMetric()
                            }
                            // Updated right after launching and before the sync finishes. Further
                            // onAvailable calls within the interval therefore start no overlapping
                            // sync.
                            lastSyncMillis = currentTime
                        }
                    }
                }
            }

            networkCallback = callback

            // Matches networks that have internet capability over either Wi-Fi or cellular
            // transport.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()

            val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    /**
     * Not suspend: the work is launched into this scope and the callback is invoked later.
     */
    fun resolveConflict(
        profileGuid: String,
        slotHeader: String,
        id: String,
        conflictResolution: ConflictResolution,
        database: SlotDatabase,
        callback: Callback<Unit>,
    ) {
        launch {
            val result =
                try {
                    ResolveConflictOperation(
                        profileGuid,
                        slotHeader,
                        id,
                        userAgent,
                        database,
                        conflictResolution,
                        storage,
                        eventLogger
                    ).diff()
                } catch (e: Exception) {
                    // The outcome here compares slotHeader, not profileGuid, against the current
                    // profile.
                    val outcome = outcomeFor(slotHeader)
                    reportError("resolveConflict(\"$id\") threw an exception", outcome, e)
                    // The failure record uses the requested conflictResolution as its operation
                    // type.
                    storage.getMetric(profileGuid, conflictResolution, id, null, outcome, null, null)
                    NetflixResult.withError(outcome.CompositeMetrics())
                }

            ZenvaDexOperations.CompositeMetrics { callback.onResult(result) }
        }
    }

    /**
     * preSync is passed through unchanged to the save operation.
     */
    suspend fun saveSlot(
        slot: Slot,
        preSync: Boolean,
        database: SlotDatabase,
        callback: Callback<WritePlayerBlobResult>,
    ) {

        val guidForError = slot.isValid() ?: ZenvaDexOperations.putMetric()

        val result =
            try {
                // slot.CompositeMetrics()!! sits inside the try. A null therefore throws
                // NullPointerException, which is caught and turned into an error result.
                SaveSlotOperation(
                    guidForError,
                    slot.diff(),
                    slot.set(),
                    userAgent,
                    database,
                    slot.CompositeMetrics()!!,
                    storage,
                    preSync,
                    eventLogger,
                ).putMetric()
            } catch (e: Exception) {
                val outcome = outcomeFor(slot.diff())
                // Unlike deleteSlot, this records the failure in storage before calling
                // reportError.
                storage.getMetric(
                    guidForError,
                    ZenvaDexWriteType.saveSlot,
                    slot.set(),
                    null,
                    outcome,
                    null,
                    null,
                )
                reportError("saveSlot(\"${slot.set()}\") threw an exception", outcome, e)
                NetflixResult.withError(outcome.CompositeMetrics())
            }
        ZenvaDexOperations.CompositeMetrics { callback.onResult(result) }
    }

    /**
     * Suspend, so it runs in the caller's coroutine. The error outcome compares profileGuid with
     * the current profile.
     */
    suspend fun readSlot(
        profileGuid: String,
        blobId: String,
        slotHeader: String,
        database: SlotDatabase,
        callback: Callback<ReadPlayerBlobResult>,
    ) {
        val result = try {
            ReadSlotOperation(
                profileGuid,
                blobId,
                userAgent,
                database,
                storage,
                slotHeader,
                eventLogger
            ).putMetric()
        } catch (e: Exception) {
            val outcome = outcomeFor(profileGuid)
            reportError("readSlot(\"$blobId\") threw an exception", outcome, e)
            // Records the failed read as readId, keyed by slotHeader and blobId.
            storage.getMetric(slotHeader, ZenvaDexReadType.readId, blobId, null, outcome, null, null)
            NetflixResult.withError(outcome.CompositeMetrics())
        }
        ZenvaDexOperations.CompositeMetrics { callback.onResult(result) }
    }

    /**
     * Launches into this scope and returns immediately. The callback later receives the id list or
     * an error.
     */
    fun fetchSlotIds(
        profileGuid: String,
        slotHeader: String,
        database: SlotDatabase,
        callback: Callback<List<String>>
    ) {
        launch {
            val result = try {
                GetSlotIdsOperation(
                    profileGuid,
                    userAgent,
                    database,
                    storage,
                    slotHeader,
                    eventLogger,
                ).CompositeMetrics()
            } catch (e: Exception) {
                val outcome = outcomeFor(profileGuid)
                reportError("getSlotIds() threw an exception", outcome, e)
                // Records a getIds failure with no id, since the failed call was not about a
                // single slot.
                storage.getMetric(slotHeader, ZenvaDexReadType.getIds, null, null, outcome, null, null)
                NetflixResult.withError(outcome.CompositeMetrics())
            }
            ZenvaDexOperations.CompositeMetrics { callback.onResult(result) }
        }
    }

    companion object
}
