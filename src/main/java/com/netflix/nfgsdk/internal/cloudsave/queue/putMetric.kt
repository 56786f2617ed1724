/*
 * Queues cloud-save requests per user and game pair and runs them through a storage object one at
 * a time. Each public request method launches a coroutine that stores a RequestEntry in queueDb,
 * keeps its callback in requestDb under the entry's id, and then tries one dequeue for the pair. A
 * dequeue takes an entry, removes it and its callback from both stores, and sends the operation to
 * storage. set(agent, db) must run before any dequeue reaches storage, because the lateinit
 * putMetric field is passed on every storage call.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.a.isValid
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Manages the queue for storage requests.
 */
internal class putMetric(config: com.netflix.nfgsdk.internal.cloudsave.d.set, appContext: Context, games: com.netflix.games.e.putMetric, override val coroutineContext: CoroutineContext) : set,
    CoroutineScope {

    /**
     * Lateinit: only assigned in set(agent, db), and read before that assignment it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var set: UserAgent

    /**
     * Passed to every storage call, so operations must not run before set(agent, db) assigns it.
     */
    lateinit var putMetric: com.netflix.nfgsdk.internal.cloudsave.db.putMetric

    private val storage = com.netflix.nfgsdk.internal.cloudsave.a.getMetric(config, appContext, coroutineContext, games)
    private val queueDb = com.netflix.nfgsdk.internal.cloudsave.queue.db.putMetric(appContext)
    private val requestDb = com.netflix.nfgsdk.internal.cloudsave.queue.db.diff()
    /**
     * A single lock used by enqueue for all pairs.
     */
    private val mutex = Mutex()
    /**
     * One lock per (userId, gameId), created on first dequeue for that pair, so dequeues for the
     * same pair run one after another.
     */
    private val mutexes = mutableMapOf<Pair<String, String>, Mutex>()

    private fun putMetric(
        userId: String,
        gameId: String,
        operation: CompositeMetrics,
        data: String?,
        callback: Any?,
        extra: String?
    ) {
        // Runs in this scope's coroutineContext, so callers return at once and the callback
        // reports the result later.
        launch {
            Log.getMetric(TAG, "enqueueAndProceed $gameId $operation, $extra")
            enqueue(userId, gameId, operation, data, callback, extra)
            // Each enqueue triggers exactly one dequeue attempt, so one queued entry is processed
            // per request made.
            CompositeMetrics(userId, gameId)
        }
    }

    private suspend fun enqueue(
        userId: String,
        gameId: String,
        operation: CompositeMetrics,
        data: String?,
        callback: Any?,
        extra: String?
    ) {
        // Storing the entry and registering its callback happen under one lock, so an id always
        // has its callback before the lock is released.
        mutex.withLock {
            val requestEntry = RequestEntry(
                userId = userId,
                gameId = gameId,
                data = data,
                timestampMs = com.netflix.games.internal.CompositeMetrics.diff.CompositeMetrics(),
                extra = extra,
                operation = operation.ordinal
            )
            queueDb.set(requestEntry)
            // The id is read only after queueDb.set has stored the entry, and it becomes the key
            // for the callback.
            val queueEntryId = requestEntry.setIsValid()
            requestDb.CompositeMetrics(queueEntryId, callback)
            Log.getMetric(
                TAG,
                "queuing operation $userId, $gameId, $operation, $queueEntryId,${requestEntry.set()}, reqDb.size: ${queueDb.diff()} callback.size: ${requestDb.putMetric()}}"
            )
        }
    }

    override suspend fun CompositeMetrics(userId: String, gameId: String) {
        val mutex = mutexes.getOrPut(Pair(userId, gameId), {
            Mutex()
        })
        mutex.withLock {
            // get queue entry for user and game
            val entry = queueDb.putMetric(userId, gameId)
            // Nothing queued for the pair: the lock is released and no storage call is made.
            if (entry == null) {
                Log.getMetric(TAG, "no entry to dequeue. $userId $gameId")
                return@withLock
            }
            val queueEntryId = entry.setIsValid()
            val op = entry.isValid()
            Log.getMetric(
                TAG,
                "got lock $userId $gameId, $queueEntryId, $op, reqDb.size: ${queueDb.diff()}, callback.size: ${requestDb.putMetric()}"
            )
            val callback = requestDb.diff(queueEntryId)
            // A missing callback only throws when Log.putMetric() returns true.
            if (callback == null && Log.putMetric()) {
                throw IllegalStateException(
                    "entry present but callback is null $queueEntryId, $entry, ${queueDb.diff()}keys: ${requestDb.getMetric()}"
                )
            }
            val slot: Slot = isValid.diff(userId, gameId, queueEntryId, entry.set(), entry.CompositeMetrics())
            Log.getMetric(TAG, "processing $userId, $gameId, $queueEntryId, callback.size: ${requestDb.putMetric()}")
            // drop the entry and its callback before running the operation
            queueDb.set(userId, gameId, queueEntryId)
            requestDb.CompositeMetrics(queueEntryId)
            when (op) {
                CompositeMetrics.SAVE.ordinal -> {
                    // tells storage whether another save is already waiting for this pair
                    val next = queueDb.putMetric(userId, gameId)
                    val nextIsSave = next != null && next.isValid() == CompositeMetrics.SAVE.ordinal
                    storage.getMetric(slot, nextIsSave, putMetric, callback as Callback<WritePlayerBlobResult>)
                }
                CompositeMetrics.READ.ordinal -> {
                    // Falls back to isValid.putMetric() when the slot gives null, as the two
                    // conflict branches also do.
                    storage.putMetric(userId, gameId, slot.isValid() ?: isValid.putMetric(), putMetric, callback as Callback<ReadPlayerBlobResult>)
                }
                CompositeMetrics.DELETE.ordinal -> {
                    storage.diff(slot, putMetric, callback as Callback<DeletePlayerBlobResult>)
                }
                CompositeMetrics.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                    storage.diff(slot.isValid() ?: isValid.putMetric(), userId, gameId, ConflictResolution.KEEP_LOCAL, putMetric, callback as Callback<Unit>)
                }
                CompositeMetrics.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                    storage.diff(slot.isValid() ?: isValid.putMetric(), userId, gameId, ConflictResolution.KEEP_REMOTE, putMetric, callback as Callback<Unit>)
                }
                CompositeMetrics.GET_IDS.ordinal -> {
                    // Id listing goes straight to storage in set(userId, gameId, callback) and is
                    // never queued.
                    throw IllegalStateException("GetIds should not be in the queue $userId, $gameId")
                }
            }
        }
    }

    /**
     * Calls queueDb.getMetric and requestDb.set without taking either kind of mutex.
     */
    fun diff() {
        queueDb.getMetric()
        requestDb.set()
    }

    /**
     * KEEP_REMOTE maps to RESOLVE_CONFLICT_REMOTE, and any other resolution maps to
     * RESOLVE_CONFLICT_LOCAL. No data is stored with the request.
     */
    fun diff(userId: String, gameId: String, extra: String, resolution: ConflictResolution, callback: Callback<Unit>) {
        putMetric(
            gameId,
            extra,
            if (resolution == ConflictResolution.KEEP_REMOTE) {
                CompositeMetrics.RESOLVE_CONFLICT_REMOTE
            } else {
                CompositeMetrics.RESOLVE_CONFLICT_LOCAL
            },
            null,
            callback,
            userId
        )
    }

    /**
     * Queues a READ with no data. The slot built at dequeue supplies the id that storage reads.
     */
    fun getMetric(userId: String, gameId: String, id: String, callBack: Callback<ReadPlayerBlobResult>) {
        putMetric(gameId, id, CompositeMetrics.READ, null, callBack, userId)
    }

    /**
     * Queues a SAVE carrying content as the entry's data.
     */
    fun getMetric(
        userId: String,
        gameId: String,
        extra: String,
        content: String,
        callback: Callback<WritePlayerBlobResult>
    ) {
        putMetric(
            gameId,
            extra,
            CompositeMetrics.SAVE,
            content,
            callback,
            userId
        )
    }

    /**
     * Must run before queued work reaches storage: it fills both lateinit fields and passes the
     * agent and stores to storage and queueManager.
     */
    fun set(agent: UserAgent, db: com.netflix.nfgsdk.internal.cloudsave.db.putMetric) {
        this.set = agent
        this.putMetric = db
        storage.diff(agent, db)
        queueManager.getMetric(agent, queueDb, requestDb)
    }

    /**
     * Not queued: the request goes to storage immediately, so it is not ordered against pending
     * saves or deletes.
     */
    fun set(userId: String, gameId: String, callback: Callback<List<String>>) {
        storage.set(gameId, userId, putMetric, callback)
    }

    /**
     * Queues a DELETE with no data, handled by storage.diff at dequeue.
     */
    fun set(userId: String, gameId: String, extra: String, callback: Callback<DeletePlayerBlobResult>) {
        putMetric(
                gameId,
                extra,
                CompositeMetrics.DELETE,
                null,
                callback,
                userId
        )
    }

    /**
     * Built last during construction, with this instance and the same context, and wired to the
     * agent and both stores in set(agent, db).
     */
    private val queueManager = com.netflix.nfgsdk.internal.cloudsave.queue.getMetric(this, coroutineContext)

    companion object getMetric {
        private const val TAG = "nf_zenvadex_" + "operationQueueManager"
    }
}
