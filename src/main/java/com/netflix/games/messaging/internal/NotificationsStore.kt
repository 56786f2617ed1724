package com.netflix.games.messaging.internal

import com.netflix.games.Result

import kotlin.Unit

/**
 * Provides operations to store and retrieve notification tokens.
 */
internal interface NotificationsStore {

    /**
     * Represents an error on a write operation.
     */
    sealed interface WriteNotificationTokenError {
        /**
         * Represents a system error that occurred during write operation.
         */
        data class System(val throwable: Throwable) : WriteNotificationTokenError
    }

    /**
     * Writes a notification token to persistence.
     *
     * @param notificationToken The push notification token to store.
     */
    suspend fun writeNotificationToken(notificationToken: NotificationToken): Result<Unit, WriteNotificationTokenError>

    /**
     * Represents an error on a read operation.
     */
    sealed interface ReadNotificationTokenError {
        /**
         * Represents a system error that occurred during processing.
         */
        data class System(val throwable: Throwable) : ReadNotificationTokenError
        /**
         * Represents the case where a notification token has not been set.
         */
        object NotSet : ReadNotificationTokenError
        /**
         * Represents the case when a notification token cannot be parsed from the underlying storage representation.
         */
        data class ParseError(val error: NotificationToken.ParseError) : ReadNotificationTokenError
    }

    /**
     * Reads a notification token.
     */
    suspend fun readNotificationToken(): Result<NotificationToken, ReadNotificationTokenError>
}
