/*
 * Forwards a profile-refresh status to the view model's refresh handler when invoked.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

internal class ProfilesRefresh(
    private val model: MenuSettingsViewModel,
    private val status: Status
) {
    suspend operator fun invoke() = model.handleRefreshProfilesResponse(status)
}
