/*
 * Turns the WriteResult of a slot write into a NetflixResult for the platform Callback held from
 * construction. SUCCESS and CONFLICT both yield a WritePlayerBlobResult carrying the conflict,
 * which is null unless it was set. Every other status, such as ENCODING_FAILED, becomes an error
 * built from the status code and description.
 */
package zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult

/**
 * Adapter to convert a cloud save result into a platform callback result.
 */
internal class WriteBlobCallbackAdapter(private val callback: Callback<WritePlayerBlobResult>) : SaveSlotCallback {
    override fun handleResult(writeResult: WriteResult) {
        // Convert between result types.
        val result =
            when(writeResult.status) {
                SyncStatus.SUCCESS -> {
                    NetflixResult.withData(WritePlayerBlobResult(writeResult.conflict))
                }
                SyncStatus.CONFLICT -> {
                    NetflixResult.withData(WritePlayerBlobResult(writeResult.conflict))
                }
                else -> {
                    NetflixResult.withError(writeResult.status.code, writeResult.errorDescription)
                }
            }
        callback.onResult(result)
    }
}
