/*
 * Supplies the Firebase credentials used for notifications, preferring a copy kept in local
 * storage and falling back to one fetched from the server. getCredentials starts readCredentials
 * and fetchCredentials at the same time. Each successful fetch is serialized to JSON and written
 * under FILE_NAME, which is where readCredentials looks. A stored copy therefore wins over the
 * fresh server result, and the server result is used only when storage is empty, unreadable or
 * unparseable. The outcome is reported to the logger as local, remote or notFound, and callers get
 * null when neither source produced credentials.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.diff as Result
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.mediaclient.util.getProcessorCountFromProc
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class NotificationCredentialsRepo(
    private val context: Context,
    private val graphQl: com.netflix.nfgsdk.internal.graphql.b.set,
    private val logger: ClLogger,
) {
    companion object {
        const val LOG_TAG = "nf_NotificationCredentialsRepo"
        /**
         * Storage key that fetchCredentials writes to and readCredentials reads from; changing it
         * makes previously saved credentials invisible.
         */
        const val FILE_NAME = "notifications_config_v2"
    }

    /**
     * Saves to storage only when the result carries credentials; an error result is returned
     * untouched and leaves any earlier saved copy in place.
     */
    private suspend fun fetchCredentials(): Result<FirebaseCredentials> {
        val result = com.netflix.fcm.e.CompositeMetrics(graphQl).diff()
        result.getMetric()?.let { firebaseCredentials: FirebaseCredentials ->
            val metric =
                SystemMetricsCollector
                    .CompositeMetrics()
                    .toJson(firebaseCredentials)
            getProcessorCountFromProc.putMetric(context, FILE_NAME, metric)
            Log.getMetric(LOG_TAG, "Saved notification credentials to local storage.")
        }
        return result
    }

    private fun readCredentials(): Result<FirebaseCredentials> =
        try {
            // A missing value (the null default) and an empty string both fall through to the
            // not-found error, as does any exception from reading or fromJson, so a corrupt entry
            // behaves like no entry.
            getProcessorCountFromProc
                .getMetric(context, FILE_NAME, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let { data: String ->
                    val firebaseCredentials =
                        SystemMetricsCollector
                            .CompositeMetrics()
                            .fromJson(data, FirebaseCredentials::class.java)
                    Result.CompositeMetrics(firebaseCredentials)
                } ?: Result.diff(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found in local storage",
            )
        } catch (ex: java.lang.Exception) {
            Result.diff(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found in local storage",
            )
        }

    suspend fun getCredentials(): FirebaseCredentials? {
        var credResult: Result<FirebaseCredentials> =
            Result.diff(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found",
            )
        // Local and remote lookups start together; the server result is only awaited when local storage has nothing.
        coroutineScope {
            val gameFromDisk = async { readCredentials() }
            val gameFromServer = async { fetchCredentials() }
            Log.getMetric(LOG_TAG, "Awaiting credentials from local storage.")
            // Because coroutineScope waits for all its children, the server fetch still runs to
            // completion even when the local copy is used, so its save refreshes storage for the
            // next call.
            credResult = gameFromDisk.await()
            if (credResult.getMetric() != null) {
                Log.getMetric(LOG_TAG, "Using notification credentials from local storage.")

                logger.CompositeMetrics(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.local,
                    ),
                )
            } else {
                Log.getMetric(LOG_TAG, "Awaiting credentials from server")
                // On this path credResult becomes the server result, so when both sources fail,
                // the error reported below is the server's and not the local not-found.
                credResult = gameFromServer.await()
                if (credResult.getMetric() != null) {
                    Log.getMetric(LOG_TAG, "Using notification credentials from server.")

                    logger.CompositeMetrics(
                        PushCredentialsRequested(
                            null,
                            PushCredentialsRequestedStatus.remote,
                        ),
                    )
                }
            }
        }
        return if (credResult.getMetric() != null) {
            credResult.getMetric().also {
                Log.getMetric(LOG_TAG, "Returning notification credentials.")
            }
        } else {
            // Only an error status is logged and reported as notFound; a result with neither
            // credentials nor an error returns null without any event.
            if (credResult.putMetric().isError()) {
                val error = credResult.putMetric()
                Log.putMetric(
                    LOG_TAG,
                    "Get notification credentials error $error",
                )

                logger.CompositeMetrics(
                    PushCredentialsRequested(
                        ErrorDetails(
                            error.CompositeMetrics(),
                            error.set().name,
                            false,
                            null,
                            null,
                        ),
                        PushCredentialsRequestedStatus.notFound,
                    ),
                )
            }
            null
        }
    }
}
