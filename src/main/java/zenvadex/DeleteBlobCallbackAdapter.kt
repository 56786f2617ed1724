/*
 * Turns the ConflictResult of a slot delete into a NetflixResult and hands it to the platform
 * Callback held from construction, once for each handleResult call.
 */
package zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult

/**
 * Adapter to convert a cloud save result into a platform callback result.
 */
internal class DeleteBlobCallbackAdapter(private val callback: Callback<DeletePlayerBlobResult>) : DeleteBlobHandler {
    override fun handleResult(conflictResult: ConflictResult) {
        // Convert between result types.
        val result =
            when(conflictResult.status) {
                SyncStatus.SUCCESS -> {
                    NetflixResult.withData(DeletePlayerBlobResult(conflictResult.conflict))
                }
                // A conflict is delivered as data rather than as an error, so the caller must
                // check the conflict field, which may still be null, to tell it apart from
                // success.
                SyncStatus.CONFLICT -> {
                    NetflixResult.withData(DeletePlayerBlobResult(conflictResult.conflict))
                }
                else -> {
                    NetflixResult.withError(conflictResult.status.code, conflictResult.errorDescription)
                }
            }
        callback.onResult(result)
    }
}
