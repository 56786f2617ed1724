/*
 * Splits the SDK's own screens into suspending calls, one per screen or error case, and plain
 * calls for the floating Netflix menu button and achievement notifications. Six of the eleven
 * suspending calls take the Status that led to the screen. Three take nothing. The home menu takes
 * a nullable activity and menu setting type, and the profile gate takes its reason.
 */
package com.netflix.mediaclient.ui.api

import android.app.Activity
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuSettingType

/**
 * The SDK's screens as the rest of the SDK opens them: each flow returns once its screen is done.
 */
interface SdkUiApi {
    suspend fun completeCheckPlayerAccessErrorFlow(status: Status)

    suspend fun completeErrorActivityForStatusFlow(status: Status)

    suspend fun completeLoginPasswordUIFlow()

    suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status)

    suspend fun completeOnAppUpdateRequiredFlow()

    suspend fun completeOnGameLimitExceededFlow(status: Status)

    suspend fun completeOnOfflineTokenExpiredFlow(status: Status)

    suspend fun completeOnSdkInitFailedFlow(status: Status)

    suspend fun completeShowAchievementsPanelFlow()

    suspend fun completeShowHomeMenuFlow(currentActivity: Activity?, eventType: MenuSettingType?)

    suspend fun completeShowProfileGateFlow(profileGateReason: ProfileGateReason)

    /**
     * The menu button calls answer at once with a NetflixResult instead of suspending, so a caller
     * can check the outcome in place.
     */
    fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit>

    fun showNetflixMenuButton(userAgent: UserAgent?, currentActivity: Activity, location: Int): NetflixResult<Unit>

    fun clearAllNetflixMenus()

    fun resetAllNetflixMenus()

    fun startAchievementNotifications()
}
