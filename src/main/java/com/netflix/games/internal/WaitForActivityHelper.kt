/*
 * Suspends until an Activity that passes a caller-supplied predicate is available. If the
 * tracker's current activity passes the predicate and ActivityUtils.isInvalid does not flag it,
 * that activity is returned at once. Otherwise the helper registers a callback on the tracker's
 * listener collection and suspends until a matching activity is reported or the timeout runs out,
 * which is 5000 ms by default. A finally block removes the callback whether the wait succeeds,
 * times out or fails. The companion predicate rejects SdkBaseActivity instances.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import app.lifecycle.ActivityCallback
import app.lifecycle.ActivityTracker
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal class WaitForActivityHelper(
    private val activityProvider: ActivityTracker,
    private val timeoutMillis: Long = 5000L,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : CoroutineScope {
    // Returns the current or next activity matching the predicate, or null if none shows up before the timeout.
    suspend fun waitForActivity(predicate: (activity: Activity) -> Boolean = { true }): Activity? {
        // Declared outside the suspension so the finally block can still unregister the callback
        // after a timeout cancels the wait.
        var listener: ActivityCallback? = null
        activityProvider.currentActivity?.let { currentActivity ->
            if (predicate(currentActivity) && !ActivityUtils.isInvalid(currentActivity)) {
                Log.getMetric(
                    TAG,
                    "waitForActivity returned ${currentActivity.componentName}",
                )
                return currentActivity
            } else {
                // A current activity that fails either check does not end the call; control falls
                // through to waiting for a later activity.
                Log.getMetric(
                    TAG,
                    "currentActivity $currentActivity destroyed... wait for next activity",
                )
            }
        }

        try {
            // After timeoutMillis, withTimeout throws TimeoutCancellationException, and the catch
            // below turns it into a null result.
            return withTimeout(timeoutMillis) {
                suspendCancellableCoroutine<Activity> { continuation ->
                    val activityListener = object : ActivityCallback {
                        override fun onActivity(activity: Activity) {
                            Log.getMetric(
                                TAG,
                                "waitForActivity notified with ${activity.componentName}",
                            )
                            // The isActive check stops a second matching notification, or one
                            // arriving after cancellation, from resuming the continuation a second
                            // time.
                            if (predicate(activity) && continuation.isActive) {
                                Log.getMetric(
                                    TAG,
                                    "waitForActivity returned ${activity.componentName}",
                                )
                                continuation.resume(activity)
                            }
                        }
                    }
                    listener = activityListener
                    activityProvider.activityListeners.add(activityListener)
                    Log.getMetric(
                        TAG,
                        "waitForActivity add activity listener",
                    )
                }
            }
        } catch (e: Exception) {
            Log.putMetric(
                TAG,
                "waitForActivity resulted in ${e.message}",
            )
            // Every caught exception, the timeout included, gives null, so a caller cannot tell a
            // timeout apart from any other failure.
            return null
        } finally {
            // The listener stays null when the suspension block never ran, so there is nothing to
            // remove.
            listener?.let { activityProvider.activityListeners.remove(it) }
            Log.getMetric(
                TAG,
                "waitForActivity remove activity listener",
            )
        }
    }

    companion object {
        /**
         * Exposed as a static field for Java callers, as a predicate that skips SdkBaseActivity
         * screens.
         */
        @JvmField
        val isNotSdkBaseActivity: Function1<Activity, Boolean> = { activity -> activity !is SdkBaseActivity }
        private const val TAG = "nf_WaitForActivityHelper"
    }
}
