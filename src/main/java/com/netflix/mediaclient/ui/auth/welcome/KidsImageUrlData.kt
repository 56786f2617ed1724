/*
 * Pairs an optional kids image URL with its billboard tracking info.
 */
package com.netflix.mediaclient.ui.auth.welcome

data class KidsImageUrlData(
    val imageUrl: String?,
    val trackingInfo: WelcomeBillboardTrackingInfo
)
