package app.activity.wait

import android.app.Activity
import app.lifecycle.ActivityCallback
import app.lifecycle.ActivityTracker
import app.lifecycle.ActivityTrackerRef
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.NetworkUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * A class representing an activity waiter. Waits for an `Activity` to appear.
 *
 * @param [source] An activity tracker used to access the current activity and register listeners.
 * @param [timeoutMillis] The duration in milliseconds to wait for an activity to appear.
 * @param [coroutineContext] The coroutine context of this scope.
 */
class ActivityWaiter(
    source: ActivityTracker,
    private val timeoutMillis: Long,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope {
    val source: ActivityTrackerRef = source

    /**
     * Constructs an `ActivityWaiter` instance with the specified activity tracker.
     * The default timeout is set to 5 seconds, and the default coroutine dispatcher is used.
     *
     * @param [source] The activity tracker used to access the current activity.
     */
    constructor(source: ActivityTracker) : this(source, 5000L, Dispatchers.Default)

    /**
     * Suspends the coroutine until an activity that matches the given [predicate] is detected,
     * or until the specified timeout is reached.
     *
     * @param [predicate] A function that determines whether a given activity matches
     *                    the desired criteria. If the function returns true, the activity
     *                    is returned.
     * @return The first activity that matches the predicate, or null if waiting failed.
     */
    suspend fun awaitActivity(predicate: (Activity) -> Boolean): Activity? {
        val errorPrefix = ActivityPredicate.decode("")
        val currentActivity = (source as ActivityTracker).currentActivity

        if (currentActivity != null) {
            if (predicate(currentActivity) && !NetworkUtils.isInvalid(currentActivity)) {
                Log.debug(ActivityPredicate.decode(""), ActivityPredicate.decode("") + currentActivity.componentName)
                return currentActivity
            }
            Log.debug(ActivityPredicate.decode(""), ActivityPredicate.decode("") + currentActivity + ActivityPredicate.decode(""))
        }

        var listener: ActivityCallback? = null

        try {
            return withTimeout(timeoutMillis) {
                suspendCancellableCoroutine<Activity> { continuation ->
                    val callback = object : ActivityCallback {
                        override fun onActivity(activity: Activity) {
                            Log.debug(ActivityPredicate.decode(""), ActivityPredicate.decode("") + activity.componentName)

                            if (predicate(activity) && continuation.isActive) {
                                Log.debug(ActivityPredicate.decode(""), ActivityPredicate.decode("") + activity.componentName)
                                continuation.resume(activity)
                            }
                        }
                    }
                    listener = callback

                    (source as ActivityTracker).activityListeners.add(callback)
                    Log.debug(ActivityPredicate.decode(""), ActivityPredicate.decode(""))
                }
            }
        } catch (e: Exception) {
            Log.error(ActivityPredicate.decode(""), errorPrefix + e.message)
            return null
        } finally {
            listener?.let { (source as ActivityTracker).activityListeners.remove(it) }
            Log.debug(ActivityPredicate.decode(""), ActivityPredicate.decode(""))
        }
    }

    companion object {
        /**
         * Waits for any activity to appear.
         *
         * @return The first activity found, or null if waiting failed.
         */
        @JvmStatic
        suspend fun awaitDefault(activityWaiter: ActivityWaiter) = activityWaiter.awaitActivity(ActivityPredicate)
    }
}
