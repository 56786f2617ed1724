/*
 * Forwards a refresh status to the view model's profile refresh response handler.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

fun SdkAuthViewModel.refreshProfilesList(
    status: Status
) {
    handleRefreshProfilesResponse(status)
}
