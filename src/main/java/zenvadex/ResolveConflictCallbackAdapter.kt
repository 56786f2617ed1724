package zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * Adapter to convert a cloud save result into a platform callback result.
 */
internal class ResolveConflictCallbackAdapter(private val callback: Callback<Unit>) : ResolveConflictCallback {
    override fun handleResult(deleteResult: DeleteResult) {
        // Convert between result types.
        val result =
            when(deleteResult.status) {
                SyncStatus.SUCCESS -> {
                    NetflixResult.withData(Unit)
                }
                else -> {
                    NetflixResult.withError(deleteResult.status.code, deleteResult.errorDescription)
                }
            }
        callback.onResult(result)
    }
}
