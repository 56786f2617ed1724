package com.netflix.games.messaging.internal

import com.netflix.games.Result

/**
 * Manages all interaction with an underlying Notifications API.
 */
internal interface NotificationManager {
  /**
   * Error type(s) that can occur when a [NotificationManager] checks if notifications are enabled.
   */
  sealed interface AreNotificationsEnabledError {
    data class System(val throwable: Throwable) : AreNotificationsEnabledError {
      override fun toString(): String = NotificationsClientImpl.ak("") + throwable
    }
  }

  /**
   * Check if notifications are enabled.
   *
   * @return Result, containing whether notifications are enabled or any error that has occurred.
   */
  fun areNotificationsEnabled(): Result<Boolean, AreNotificationsEnabledError>
}
