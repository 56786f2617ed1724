/*
 * Builds a synthetic-allocations GraphQL query that describes the device and its install state,
 * runs it on the IO dispatcher, and passes any returned allocations to onResult. By default,
 * onResult hands them to SyntheticAllocationLogger. The clock readers and the callback are
 * constructor lambdas with defaults, so they can be replaced. Building the query also stores the
 * current update time, so each fetch affects how the next one is classified. All failures are
 * logged and none propagate.
 */
package com.netflix.nfgsdk.internal.i

import android.content.Context
import android.os.Build
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.getProcessorCountFromProc
import com.netflix.mediaclient.util.diff as DeviceUtils
import com.netflix.nfgsdk.internal.graphql.b.set as GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.diff as SyntheticAllocationsQuery
import com.netflix.nfgsdk.internal.graphql.data.diff.set as Allocation
import com.netflix.nfgsdk.internal.graphql.data.type.onBlockRemoved as DeviceInput
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException as UpdateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyntheticAllocationFetcher(
    private val context: Context,
    private val client: GraphqlClient,
    private val onResult: (List<Allocation>) -> Unit = { list -> SyntheticAllocationLogger.log(list) },
    private val firstInstallTime: () -> Long = { DeviceUtils.getMetric(context) },
    private val lastUpdateTime: () -> Long = { DeviceUtils.set(context) },
    private val storedUpdateTime: () -> Long = { getProcessorCountFromProc.getMetric(context, KEY_LAST_UPDATE, 0L) }
) {
    companion object {
        private const val LOG_TAG = "DoSyntheticAllocation"
        private const val KEY_LAST_UPDATE = "last_app_update_time"
    }

    // The Int returned is whatever the last log call in the branch that ran returns.
    suspend fun fetchAllocations(): Int =
        withContext(Dispatchers.IO) {
            // Catching Throwable below covers network errors, GraphQL errors and cancellation
            // alike, and each of them only produces a log line.
            try {
                Log.getMetric(LOG_TAG, "Starting synthetic allocation.")
                val deviceModel = Optional.Present(DeviceUtils.set())
                val query = SyntheticAllocationsQuery(
                    DeviceInput(
                        Optional.Present(DeviceUtils.putMetric(context)),
                        Optional.Present(currentUpdateType()),
                        Optional.Present(Build.VERSION.RELEASE),
                        deviceModel
                    )
                )
                val response = client.putMetric(query)
                // dataAssertNoErrors throws if the response carries errors, which sends control to
                // the catch; a null allocation list skips onResult.
                response.dataAssertNoErrors.CompositeMetrics()?.let(onResult)

                Log.getMetric(LOG_TAG, "Synthetic Allocations Fetch - End")
            } catch (t: Throwable) {
                Log.CompositeMetrics(LOG_TAG, "Failed to fetch Synthetic Allocations.", t)
            }
        }

    // Stores the current update time and classifies it against the previously stored one
    private fun currentUpdateType(): UpdateType {
        val installTime = firstInstallTime()
        val updatedTime = lastUpdateTime()
        val previousUpdate = storedUpdateTime()
        // The stored value was read into previousUpdate before this write, so the classification
        // below compares against the previous run, not this one.
        getProcessorCountFromProc.diff(context, KEY_LAST_UPDATE, updatedTime)
        return when {
            // Example: install 1000, update 1000, stored 0 gives NEW_INSTALL; update 2000, stored
            // 1000 gives APP_UPDATED; the next run, with stored 2000, gives NORMAL.
            updatedTime == installTime && previousUpdate <= 0L -> UpdateType.NEW_INSTALL
            updatedTime > previousUpdate -> UpdateType.APP_UPDATED
            else -> UpdateType.NORMAL
        }
    }
}
