/*
 * Bridges the Task from FirebaseMessaging's token request to the coroutine suspended in
 * FirebaseServiceImpl.putMetric. It resumes that coroutine once, with either the token or a
 * GET_TOKEN_ERROR result.
 */
package com.netflix.fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.netflix.fcm.FirebaseServiceImpl.Companion.TAG
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener to be triggered when FirebaseMessaging.getToken() is completed.
 */
internal class TokenCompleteListener<TResult>(
    private val continuation: CancellableContinuation<com.netflix.games.internal.diff<String?>>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // A failed task may carry no exception. In that case it logs without one and passes null
        // into the error result.
        if (!task.isSuccessful) {
            if (task.exception == null) {
                Log.diff(TAG, "Fetching FCM registration token failed")
            } else {
                Log.getMetric(
                    TAG,
                    task.exception!!,
                    "Fetching FCM registration token failed"
                )
            }
            continuation.resume(
                com.netflix.games.internal.diff.getMetric.putMetric(
                    StatusCode.NOTIFICATION_FIREBASE_GET_TOKEN_ERROR,
                    null,
                    task.exception
                )
            )
            // Without this return the continuation would be resumed a second time, which throws
            // IllegalStateException.
            return
        }

        // Get new FCM registration token
        val token = task.result as String
        // The token itself is a credential and is kept out of the log
        Log.getMetric(TAG, "FCM registration token fetched")
        // The result is cast to String whatever TResult is.
        continuation.resume(com.netflix.games.internal.diff.getMetric.CompositeMetrics(token))
    }
}
