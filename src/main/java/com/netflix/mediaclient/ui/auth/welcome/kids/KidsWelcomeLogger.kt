/*
 * Declares the kids welcome screen's logging hooks: the dialog showing, the next and privacy taps,
 * and whether the server's billboard image loaded.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

/** The events of the kids welcome screen. */
interface KidsWelcomeLogger {
    fun onDialogShown(activity: NetflixActivity)
    fun onNextButtonClick(activity: NetflixActivity)
    fun onPrivacyClick()
    fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)
}
