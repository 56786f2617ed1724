package achievement.notification

import android.app.Activity
import android.content.Context
import app.lifecycle.ActivityTracker
import java.lang.ref.WeakReference

/**
 * The achievements' unlock notices over the game: the activity they show on (the one in front) and the
 * logger of their events for this play session.
 */
class AchievementNotifier(
    val context: Context,
    private val lifecycleTracker: ActivityTracker,
    gamePlaySessionId: String?,
) {
    val events = NotificationLogger(gamePlaySessionId)

    val activityRef: WeakReference<Activity>?
        get() = lifecycleTracker.getCurrentActivity()?.let { WeakReference(it) }
}
