/*
 * Internal data class that bundles a count, an AppView, an optional handle and a description with
 * a list of SocialNotificationData.
 */
package com.netflix.games.social.a

import com.netflix.cl.model.AppView

internal data class NotificationsDataWrapper(
    val size: Int,
    val appView: AppView,
    val handle: String?,
    val description: String,
    val originalData: List<SocialNotificationData>
)
