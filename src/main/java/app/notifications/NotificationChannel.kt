/*
 * Answers whether this app may show notifications by asking NotificationManagerCompat with the
 * given context. It also carries the tag and logger that the logging context needs.
 */
package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationManager
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import core.GameLogger

/** Whether the player lets this app show notifications, from the system's notification settings. */
internal class NotificationChannel(
    private val context: Context,
    logger: GameLogger,
    override val tag: String,
) : NotificationManager, LoggingContext {
    override val logger: Logger = logger

    override fun areNotificationsEnabled(): Result<Boolean, NotificationManager.AreNotificationsEnabledError> =
        try {
            Result.Success(NotificationManagerCompat.from(context).areNotificationsEnabled())
        } catch (throwable: Throwable) {
            Result.Failure(NotificationManager.AreNotificationsEnabledError.System(throwable))
        }
}
