package com.netflix.games.messaging.internal

import com.netflix.games.Result
import com.netflix.games.messaging.notifications.NotificationEvent

import kotlin.Unit

/**
 * Service that communicates with the backend about notification tokens and notification events.
 */
internal interface NotificationsService {
    /**
     * Represents the set of registration operations that can fail.
     */
    sealed interface RegisterNotificationTokenError {
        /** The attempt to register the device notification token failed due to a network error. */
        data class Network(
            val statusCode: Int,
            val message: String?
        ) : RegisterNotificationTokenError

        /** The attempt to register the device notification token failed because the device is offline. */
        data object Offline : RegisterNotificationTokenError

        /** The attempt to register the device notification token timed out. */
        data object Timeout : RegisterNotificationTokenError

        /** The attempt to register the device notification token failed due to a system error. */
        data class System(
            val throwable: Throwable
        ) : RegisterNotificationTokenError
    }

    /**
     * Registers a notification token with the backend.
     *
     * @param notificationToken The push notification token to register.
     */
    suspend fun registerNotificationToken(notificationToken: NotificationToken): Result<Unit, RegisterNotificationTokenError>

    /**
     * Represents the set of revocation operations that can fail.
     */
    sealed interface RevokeNotificationTokenError {
        /** The attempt to revoke the device notification token failed due to a network error. */
        data class Network(
            val statusCode: Int,
            val message: String?
        ) : RevokeNotificationTokenError

        /** The attempt to revoke the device notification token failed because the device is offline. */
        data object Offline : RevokeNotificationTokenError

        /** The attempt to revoke the device notification token timed out. */
        data object Timeout : RevokeNotificationTokenError

        /** The attempt to revoke the device notification token failed due to a system error. */
        data class System(
            val throwable: Throwable
        ) : RevokeNotificationTokenError
    }

    /**
     * Revokes a notification token with the backend.
     *
     * @param notificationToken The push notification token to revoke.
     */
    suspend fun revokeNotificationToken(notificationToken: NotificationToken): Result<Unit, RevokeNotificationTokenError>

    /**
     * Represents the set of notification events notifications that can fail.
     */
    sealed interface NotifyNotificationEventError {
        /** The attempt to notify the server about the event failed due to a system error. */
        data class System(
            val throwable: Throwable
        ) : NotifyNotificationEventError
    }

    /**
     * Notifies the backend that a notification event has been received.
     *
     * @param notificationEvent The [NotificationEvent] that has been received.
     * @param jsonData The raw data from the notification.
     */
    suspend fun handleNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String
    ): Result<Unit, NotifyNotificationEventError>
}
