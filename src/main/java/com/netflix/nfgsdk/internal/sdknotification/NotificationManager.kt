package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.isValid as SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.android.app.set as ActivityTracker
import com.netflix.mediaclient.util.l10n.getMetric as Localization
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.e.set as Notification
import com.netflix.nfgsdk.internal.sdknotification.popup.diff as NotificationPopup
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds

internal class NotificationManager(
    private val context: Context,
    private val activityTracker: ActivityTracker,
    private val provider: GameMenuButtonInfoProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager")
) : CoroutineScope {
    companion object {
        private const val TAG = "TAG"
    }

    // Current tracked activity, null if no activity is being tracked
    private var trackedActivity: WeakReference<Activity>? = null

    // Job that shows queued notifications on the tracked activity
    private var dismissJob: Job? = null

    // Queue for holding pending notifications
    private val queue: Deque<Notification> = ConcurrentLinkedDeque()

    // Flow for notifying that a new notification has been put on the queue
    private val updates: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1, extraBufferCapacity = 0)


    private val lifecycleCallbacks =
        object : SimpleActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                val activeActivity = trackedActivity?.get()
                // if we've already tracked the activity, then nothing to do
                if (activeActivity == null || activeActivity != activity) {
                    // Resuming the already tracked activity keeps its running job; another
                    // activity is tracked after a 1000 ms settle delay.
                    trackActivity(activity, 1.seconds.inWholeMilliseconds)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                val activeActivity = trackedActivity?.get()
                if (activeActivity != null && activeActivity == activity) {
                    clearTracked()
                }
            }
        }

    fun enqueue(item: Notification) {
        launch {
            lock.withLock { pending.add(item) }
            // Every emission of the item's flow adds it to the queue again and wakes the
            // collector; before the first emission it is held only in pending.
            item.CompositeMetrics().collect {
                queue.add(item)
                // Notify the listeners that a new item was added to the queue
                updates.emit(Unit)
            }
        }
    }

    fun clear() {
        (context.applicationContext as Application).unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        clearTracked()
        queue.clear()
        // Without this, the next tracked activity's collector would replay the last emission and
        // drain against a cleared queue.
        updates.resetReplayCache()

        launch {
            // Clear the pending items under the same lock that enqueue uses
            lock.withLock { pending.clear() }
        }
    }

    private fun clearTracked() {
        trackedActivity = null
        dismissJob?.cancel()
        dismissJob = null
    }

    private fun trackActivity(
        activity: Activity,
        delayDuration: Long
    ) {
        // cancel any previous tracking
        trackedActivity = null
        // Cancelling first keeps a single collector draining the queue; two would poll and show
        // notifications in parallel.
        dismissJob?.cancel()
        dismissJob = null

        trackedActivity = WeakReference(activity)
        dismissJob =
            launch {
                // Wait a few moments for any activities to settle before showing
                // any notifications
                delay(delayDuration)

                // Subscribe to any notifications being submitted into the queue and process them
                updates.collect {
                    // Polls every 500 ms so notifications never overlap the welcome message.
                    while (provider.isWelcomeMessageShowing(activity)) {
                        delay(500) // half second
                    }
                    while (queue.size > 0) {
                        val next = queue.poll()
                        // poll() can still return null if clear() emptied the queue after the size
                        // check.
                        if (next != null) {
                            showNotification(next)
                        }
                    }
                }
            }
        // Since we might be re-tracking and an activity could have an
        // existing notification queued, we should notify that an update is available
        updates.tryEmit(Unit)
    }

    /**
     * Shows the given notification in a popup on the tracked activity.
     * If the showing is cancelled before the notification became visible, it is put back at the head of the queue.
     */
    private suspend fun showNotification(notification: Notification) {
        val activity = trackedActivity?.get() ?: return
        // A fresh id per showing ties the click, visibility and the following call to this one
        // display.
        val activityId = UUID.randomUUID().toString()
        // The scope defaults to Dispatchers.IO, but views must be built and shown on the main
        // thread.
        withContext(Dispatchers.Main) {
            val view = notification.diff(Localization.CompositeMetrics(activity.applicationContext), activityId)
                ?: return@withContext

            val popup = NotificationPopup(Localization.CompositeMetrics(activity), provider)
            var successfulVisibility = false
            try {
                view.setOnClickListener { v ->
                    // before calling on click just clear the on click listener
                    // prevents a second on click from ever firing
                    v.setOnClickListener(null)
                    notification.diff(activity, activityId)
                }
                popup.diff(activity, view) {
                    notification.diff(activityId)
                    // Set only once the popup reports the view visible; a showing cancelled after
                    // that point is not queued again, so a seen notification is not repeated.
                    successfulVisibility = true
                }
                notification.getMetric(activityId)
            } catch (e: CancellationException) {
                Log.getMetric(TAG, "checkAndShowNotification: cancelled")
                if (!successfulVisibility) {
                    // Put it back on the queue to be shown later
                    queue.offerFirst(notification)
                }
            } finally {
                // Runs on cancellation too, so pausing the activity never leaves a popup attached
                // to it.
                popup.dismiss()
            }
            // Wait before the next notification may be shown
            delay(popup.getMetric())
        }
    }

    private val lock = Mutex()
    private val pending = mutableListOf<Notification>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below queue, updates, lifecycleCallbacks, lock and pending; the tracking it starts and
     * the callbacks it registers use them.
     */
    init {
        // Track the current activity right away if it is still alive
        val activity = activityTracker.putMetric()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            trackActivity(activity, 3000L)
        }
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
