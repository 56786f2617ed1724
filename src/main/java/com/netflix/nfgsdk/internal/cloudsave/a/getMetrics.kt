/*
 * Resolves a cloud-save slot conflict according to the chosen ConflictResolution, as an operation
 * built on the putMetric base class. KEEP_REMOTE re-reads the REMOTE row and reports its value.
 * Any other choice rebuilds the conflicting row as a local slot and saves it as
 * LOCAL_OFFLINE_WAITING_UPLOAD. When metricsStore.putMetric() and slot.setIsValid() both hold, it
 * then runs a pending-delete upload through diff. Outcomes go through the overridden set, which
 * maps the code, records it with the resolution and turns OK or SLOT_CONFLICT into success.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import com.netflix.games.NetflixResult
import com.netflix.games.setIsValid
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.a.diff as DoUploadAfterPendingDelete
import com.netflix.nfgsdk.internal.cloudsave.a.isValid as ZenvaDexResultFactory
import com.netflix.nfgsdk.internal.cloudsave.CompositeMetrics as ZenvaDexError
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.toString as SlotState

/**
 * metricsStore decides whether resolveConflict tries an upload and is handed on to that upload.
 */
internal class getMetrics (
    private val gameId: String,
    slotName: String,
    currentGuid: String,
    userAgent: UserAgent,
    slotDbMetrics: com.netflix.nfgsdk.internal.cloudsave.db.putMetric,
    private val resolution: ConflictResolution,
    store: com.netflix.nfgsdk.internal.cloudsave.d.set,
    private val metricsStore: com.netflix.games.e.putMetric
) : putMetric<Unit>(
    gameId, slotName, currentGuid, store, userAgent, slotDbMetrics
) {

    companion object

    @Throws(DatabaseException::class)
    suspend fun perform(): NetflixResult<Unit> {
        Log.getMetric(
            "nf_zenvadex_OperationResolveConflict",
            "${getMetric()}, ${diff()}, ${CompositeMetrics()}, data: ${resolution.name}"
        )
        // Only the resolution path is guarded; anything thrown inside onException, including
        // DatabaseException, reaches the caller.
        try {
            val res: NetflixResult<Unit> = when (resolution) {
                ConflictResolution.KEEP_REMOTE -> uploadRemote()
                else -> resolveConflict()
            }
            // On the exception path this call is reached only through buildResult.
            ZenvaDexResultFactory.diff(getMetric(), equals())
            return res
        } catch (e: Exception) {
            return onException(e)
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun onException(e: Exception): NetflixResult<Unit> {
        // The exception is recorded first, with a code derived from it and the game id, before any
        // recovery.
        putMetric().diff(ZenvaDexResultFactory.diff(e), e, gameId)

        when (resolution) {
            ConflictResolution.KEEP_REMOTE -> return uploadRemote()

            else -> {
                // Recovery keeps the row's iv (clearIv false) and never uploads; with no row it
                // still reports OK with a null iv.
                val slot = fetchSlot(false)
                return if (slot == null) {
                    buildResult(null)
                } else {
                    resolveSlot(slot)
                }
            }
        }
    }

    @Throws(DatabaseException::class)
    private suspend fun buildResult(iv: String?): NetflixResult<Unit> {
        // Reports OK with only the slot name and iv; metadata, message and upload details are
        // null.
        val res = set(ZenvaDexError.OK, diff(), iv, null, null, null)
        ZenvaDexResultFactory.diff(getMetric(), equals())
        return res
    }

    @Throws(DatabaseException::class)
    private suspend fun resolveSlot(slot: Slot): NetflixResult<Unit> {
        // true marks the slot as conflicted for the base save; the override first sets
        // LOCAL_OFFLINE_WAITING_UPLOAD.
        putMetric(slot, true)
        return buildResult(slot.putMetric())
    }

    // Rebuilds the conflicting slot as a local in-flight slot; the iv is dropped when clearIv is set.
    @Throws(DatabaseException::class)
    private suspend fun fetchSlot(clearIv: Boolean): Slot? {
        val database = equals()

        // Prefers a row in CONFLICT state, then a second lookup keyed by SlotState.putMetric; if
        // both are null there is nothing to resolve.
        val remote = database.set(getMetric(), diff(), SlotState.CONFLICT.ordinal)
            ?: database.diff(getMetric(), diff(), SlotState.putMetric.CompositeMetrics())
            ?: return null

        val remoteIv = remote.putMetric()
        val local = if (clearIv) null else remoteIv
        // Only the row's CompositeMetrics value and, optionally, its iv carry over; the other
        // value comes from this operation.
        return Slot(
            getMetric(), diff(), remote.CompositeMetrics(),
            SlotState.LOCAL_IN_FLIGHT.ordinal,
            local,
            CompositeMetrics(),
            null
        )
    }

    @Throws(DatabaseException::class)
    private suspend fun resolveConflict(): NetflixResult<Unit> {
        val slot = fetchSlot(true) ?: return buildResult(null)
        // When metricsStore.putMetric() is false the slot is only saved as conflicted and reported
        // OK, without an upload.
        if (!metricsStore.putMetric()) {
            return resolveSlot(slot)
        }
        // Saved with slotConflict false, unlike resolveSlot, before any upload is tried.
        putMetric(slot, false)

        if (!slot.setIsValid()) {
            // A slot failing setIsValid is reported through the base set overload with the
            // operation tag instead of being uploaded.
            return set("nf_zenvadex_OperationResolveConflict", slot)
        }

        Log.getMetric(
            "nf_zenvadex_OperationResolveConflict",
            "doing pending delete for local resolve case ${getMetric()}, ${diff()}, ${CompositeMetrics()}"
        )

        // When slot.isValid() is null, ZenvaDexResultFactory.putMetric() supplies the value
        // instead.
        val upload = DoUploadAfterPendingDelete(
            getMetric(),
            diff(),
            set(),
            equals(),
            putMetric(),
            slot.isValid() ?: ZenvaDexResultFactory.putMetric(),
            true,
            metricsStore
        )
        val previousUpload: setIsValid = upload.getMetric("nf_zenvadex_OperationResolveConflict", slot)
        Log.getMetric(
            "nf_zenvadex_OperationResolveConflict",
            "previousUpload result ${getMetric()}, ${diff()}, ${CompositeMetrics()}, ${previousUpload.putMetric().error?.code}"
        )
        // A missing error gives code 0, which is mapped through ZenvaDexError.putMetric like any
        // other code.
        val resultCode = ZenvaDexError.putMetric(previousUpload.putMetric().error?.code ?: 0)
        return set(
            resultCode, diff(), null, null,
            previousUpload.putMetric().error?.message,
            previousUpload.CompositeMetrics()
        )
    }

    @Throws(DatabaseException::class)
    private suspend fun uploadRemote(): NetflixResult<Unit> {
        val database = equals()
        database.diff(getMetric(), diff(), SlotState.REMOTE.ordinal)
        // The REMOTE row's value is reported as the iv; with no REMOTE row, OK is still reported
        // with a null iv.
        val remote = database.set(getMetric(), diff(), SlotState.REMOTE.ordinal)
        return buildResult(remote?.putMetric())
    }

    @Throws(DatabaseException::class)
    override suspend fun putMetric(slot: Slot, slotConflict: Boolean) {
        // The state is set before delegating, so the base call receives the slot already marked
        // LOCAL_OFFLINE_WAITING_UPLOAD.
        slot.CompositeMetrics(SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        super.putMetric(slot, slotConflict)
    }

    override fun set(
        resultCode: ZenvaDexError,
        slotName: String?,
        currentIv: String?,
        slotMetadata: com.netflix.nfgsdk.internal.cloudsave.db.getMetrics?,
        errorMessage: String?,
        uploadDetails: String?
    ): NetflixResult<Unit> {
        // The mapped code, not resultCode, decides the outcome and is what gets recorded, together
        // with getMetric() and the current profile guid.
        val res = ZenvaDexResultFactory.putMetric(
            resultCode, slotName, getMetric(), set().getCurrentProfileGuid()
        )

        // The record carries the resolution and uploadDetails but null in place of errorMessage.
        putMetric().getMetric(
            CompositeMetrics(), this.resolution, slotName,
            currentIv, res, null, uploadDetails
        )
        // A mapped SLOT_CONFLICT returns withData(Unit) like OK; any other code returns an error
        // built from its CompositeMetrics() value and errorMessage.
        return when (res) {
            ZenvaDexError.OK,
            ZenvaDexError.SLOT_CONFLICT -> NetflixResult.withData(Unit)
            else -> NetflixResult.withError(res.CompositeMetrics(), errorMessage)
        }
    }
}
