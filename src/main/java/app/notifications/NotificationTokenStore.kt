/*
 * Persists a notification token in SharedPreferences, implementing NotificationsStore and logging
 * through the supplied GameLogger. The preferences file name, log tag, log messages and storage
 * key all come from RegisterTokenImplContinuation.decode. Errors raised inside the read or write
 * try blocks are caught as Throwable and returned as System failures, so callers inspect a Result
 * rather than handling exceptions.
 */
package app.notifications

import android.content.Context
import android.content.SharedPreferences
import core.GameLogger
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationToken
import com.netflix.games.messaging.internal.NotificationsStore
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext

internal class NotificationTokenStore(
  context: Context,
  logger: GameLogger,
  identifier: String,
) : NotificationsStore, LoggingContext {
  override val logger: Logger = logger

  /**
   * Opened once at construction with mode 0, the private mode.
   */
  private val preferences: SharedPreferences =
      (
        context.getSharedPreferences(RegisterTokenImplContinuation.decode(""), /* mode= */ 0)
        )

  override val tag: String
    get() = (
            RegisterTokenImplContinuation.decode("")
            )

  override suspend fun readNotificationToken():
      Result<NotificationToken, NotificationsStore.ReadNotificationTokenError> {
    logInfo(
        RegisterTokenImplContinuation.decode("")
        )

    return try {
      val serialized: String? =
        preferences.getString(
            RegisterTokenImplContinuation.decode(""),
            null,
        )

      // A missing key is reported as NotSet, kept apart from a stored value that fails
      // NotificationToken.parse, which becomes ParseError carrying the parser's error.
      if (serialized == null) {
        Result.Failure(NotificationsStore.ReadNotificationTokenError.NotSet)
      } else when (
        val parsed = NotificationToken.parse(serialized)) {
        is Result.Success -> Result.Success(parsed.value)
        is Result.Failure ->
          Result.Failure(
              NotificationsStore.ReadNotificationTokenError.ParseError(
                  parsed.error,
              ),
          )
      }
    } catch (throwable: Throwable) {
      Result.Failure(NotificationsStore.ReadNotificationTokenError.System(throwable))
    }
  }

  override suspend fun writeNotificationToken(
    notificationToken: NotificationToken,
  ): Result<Unit, NotificationsStore.WriteNotificationTokenError> {
    // The log line appends the token itself, followed by a closing parenthesis.
    logInfo(
        StringBuilder(
            RegisterTokenImplContinuation.decode(
                "",
            ),
        ).append(notificationToken)
            .append(')')
            .toString(),
    )

    return try {
      // apply() writes asynchronously, so Success means the edit was queued, not that it reached
      // disk.
      preferences
          .edit()
          .putString(
              RegisterTokenImplContinuation.decode(
                  "",
              ),
              notificationToken.value,
          )
          .apply()
      Result.Success(Unit)
    } catch (throwable: Throwable) {
      Result.Failure(NotificationsStore.WriteNotificationTokenError.System(throwable))
    }
  }
}
