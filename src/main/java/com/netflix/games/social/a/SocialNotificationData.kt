/*
 * Pairs a diff value with its NotificationType. The data class equality compares both fields.
 */
package com.netflix.games.social.a

import com.netflix.games.social.ui.models.diff

data class SocialNotificationData(
    val socialPlayer: diff,
    val notificationType: NotificationType
)
