/*
 * Forwards a non-null profile-refresh status unchanged to the view model's
 * handleRefreshProfilesResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

internal class RefreshProfilesListCallback(private val receiver: SdkAuthViewModel) : (Status) -> Unit {

  override fun invoke(status: Status) {
    receiver.handleRefreshProfilesResponse(status)
  }
}
