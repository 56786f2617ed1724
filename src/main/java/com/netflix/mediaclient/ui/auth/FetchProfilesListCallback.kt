/*
 * Passes a profile-list fetch result, a nullable status plus a non-null profile list, straight to
 * the view model's handleResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

internal class FetchProfilesListCallback(private val receiver: SdkAuthViewModel) :
  (Status?, List<UserProfile>) -> Unit {

  override fun invoke(status: Status?, list: List<UserProfile>) {
    receiver.handleResponse(status, list)
  }
}
