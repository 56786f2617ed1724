package zenvadex

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * Adapter to convert a cloud save result into a platform callback result.
 */
internal class ListBlobIdsCallbackAdapter(private val callback: Callback<List<String>>) : ListBlobIdsHandler {
    override fun handleResult(slotIdsResult: SlotIdsResult) {
        // Convert between result types.
        val result =
            when(slotIdsResult.status) {
                SyncStatus.SUCCESS -> {
                    NetflixResult.withData(slotIdsResult.slotIds)
                }
                else -> {
                    NetflixResult.withError(slotIdsResult.status.code, slotIdsResult.errorDescription)
                }
            }
        callback.onResult(result)
    }
}
