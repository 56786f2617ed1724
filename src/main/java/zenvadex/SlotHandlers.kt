package zenvadex

/** Receives the result of deleting a slot. */
interface DeleteBlobHandler {
    fun handleResult(conflictResult: ConflictResult)
}

/** Receives the ids of the player's slots. */
interface ListBlobIdsHandler {
    fun handleResult(slotIdsResult: SlotIdsResult)
}

/** Receives the result of reading a slot. */
interface ReadBlobHandler {
    fun handleResult(blobReadResult: BlobReadResult)
}

/** Receives the result of resolving a slot's conflict. */
interface ResolveConflictCallback {
    fun handleResult(deleteResult: DeleteResult)
}

/** Receives the result of writing a slot. */
interface SaveSlotCallback {
    fun handleResult(writeResult: WriteResult)
}

/** The cloud save session as the blob store holds it. */
internal interface SessionApi

/** A session that registers itself with the platform for user agent changes. */
internal interface ObserverRegistration : SessionApi
