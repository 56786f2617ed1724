/*
 * Clears the blob store cache when the BLOB_STORE_CLEAR_CACHE broadcast arrives, then broadcasts a
 * completion action. handle never checks the action, because only one filter is registered.
 */
package com.netflix.games.internal.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.cloudsave.putMetric

object BlobStoreCommands : HeadlessCommand("nf_BlobStoreCommands") {
    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // The cast to putMetric throws a ClassCastException for any other blobStoreApi type, and
        // then no completion broadcast is sent.
        val blobStoreApi = NetflixGames.getInstance().blobStoreApi
        (blobStoreApi as putMetric).clearCache()

        Log.diff(tag, "Sending broadcast BLOB_STORE_CLEAR_CACHE_COMPLETE")
        // Sent only after clearCache returns, so listeners can treat it as finished.
        context.sendBroadcast(Intent("com.netflix.games.BLOB_STORE_CLEAR_CACHE_COMPLETE"))
    }

    override fun intentFilters() = listOf(
        IntentFilter("com.netflix.games.BLOB_STORE_CLEAR_CACHE")
    )
}
