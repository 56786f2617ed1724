/*
 * Passes a profile-selection result, where the status and the profile may each be null, straight
 * to the view model's handleProfileSelectionResponse.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

internal class SelectProfileCallback(private val receiver: SdkAuthViewModel) :
  (Status?, UserProfile?) -> Unit {

  override fun invoke(status: Status?, profile: UserProfile?) {
    receiver.handleProfileSelectionResponse(status, profile)
  }
}
