package com.netflix.games.messaging.notifications

/**
 * What happened to a notification on the device.
 */
enum class NotificationEvent {
    RECEIVED,
    SCHEDULED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
}
