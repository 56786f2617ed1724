/*
 * Turns a BlobReadResult into a NetflixResult for the platform Callback held from construction.
 * SUCCESS and CONFLICT both carry the container and the conflict as data, and every other status
 * becomes an error built from the status code and description.
 */
package zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult

/**
 * Adapter to convert a cloud save result into a platform callback result.
 */
internal class ReadBlobCallbackAdapter(private val callback: Callback<ReadPlayerBlobResult>) : ReadBlobHandler {
    override fun handleResult(blobReadResult: BlobReadResult) {
        // Convert between result types.
        val result =
            when(blobReadResult.status) {
                SyncStatus.SUCCESS -> {
                    NetflixResult.withData(ReadPlayerBlobResult(blobReadResult.container, blobReadResult.conflict))
                }
                SyncStatus.CONFLICT -> {
                    NetflixResult.withData(ReadPlayerBlobResult(blobReadResult.container, blobReadResult.conflict))
                }
                else -> {
                    // Only the status code and description reach the caller on this branch; the
                    // container is not passed on.
                    NetflixResult.withError(blobReadResult.status.code, blobReadResult.errorDescription)
                }
            }
        callback.onResult(result)
    }
}
