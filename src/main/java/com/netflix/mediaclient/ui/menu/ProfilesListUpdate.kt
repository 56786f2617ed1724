/*
 * Unpacks a ProfilesResult into status, profile list and current profile, and passes them in that
 * order to the model's handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.ProfilesResult

internal class ProfilesListUpdate(
    private val model: MenuSettingsViewModel,
    private val result: ProfilesResult,
) {
    suspend operator fun invoke() =
        model.handleProfilesListResponse(
            result.status,
            result.profileList,
            result.currentProfile
        )
}
