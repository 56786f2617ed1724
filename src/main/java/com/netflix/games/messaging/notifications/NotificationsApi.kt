package com.netflix.games.messaging.notifications

/**
 * Push notifications: the device token and what the player did with a notification.
 */
interface NotificationsApi {
    fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)

    fun registerNotificationToken(notificationToken: String)
}
