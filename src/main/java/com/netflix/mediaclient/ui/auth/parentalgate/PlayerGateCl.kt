/*
 * Logs the birth-year gate's analytics events through Logger and brackets the gate with the
 * activity's render navigation level session. The start and end calls belong in pairs, since end
 * closes the session that start opened. Both leave the session alone when the activity is not a
 * NetflixActivity.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGate
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/** The events of the birth-year gate: shown, each failed year, and its render session on the activity. */
class PlayerGateCl {
    fun startNavigationLevel(activity: FragmentActivity, appView: AppView?, location: PlayerGateLocation?) {
        Logger.logEvent(ShowParentalGate(ParentalGateLocation.apiInitiated, null, null, NetflixPlatformProvider.gameSdkType, null))
        (activity as? NetflixActivity)?.startRenderNavigationLevelSession()
    }

    fun endNavigationLevel(activity: FragmentActivity, appView: AppView?, reason: RenderCompletionReason, isDismissed: Boolean) {
        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
    }

    fun logSubmitBirthdate(isValid: Boolean, location: PlayerGateLocation?, failedAttempts: Int) {
        // Only a rejected year is logged, together with the running count of failed attempts; a
        // valid year logs nothing.
        if (!isValid) {
            Logger.logEvent(
                ShowParentalGateError(
                    ParentalGateLocation.apiInitiated, null, failedAttempts.toLong(), ErrorType.kids,
                    null, null, null, null, NetflixPlatformProvider.gameSdkType, null,
                ),
            )
        }
    }
}
