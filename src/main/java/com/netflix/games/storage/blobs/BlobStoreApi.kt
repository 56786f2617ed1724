/*
 * Cloud-save operations are asynchronous calls: each returns nothing and hands its outcome to the
 * given Callback, and reads, writes and deletes each name one slot by slotId.
 */
package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/**
 * The player's cloud save slots.
 */
interface BlobStoreApi {
    fun deletePlayerBlob(slotId: String, callback: Callback<DeletePlayerBlobResult>)

    fun getPlayerBlobs(callback: Callback<List<String>>)

    fun readPlayerBlob(slotId: String, callback: Callback<ReadPlayerBlobResult>)

    fun resolveConflict(id: String, resolution: ConflictResolution, callback: Callback<Unit>)

    fun writePlayerBlob(slotId: String, value: BlobContainer, callback: Callback<WritePlayerBlobResult>)
}
