/*
 * Turns landing screen interactions into analytics through two channels. Shown and dismissed app
 * views go to the navigation tracker, but only when the app container is an AccessCompanion that
 * has one. The next button wraps its dismissal report in a Navigate session. Privacy clicks and
 * billboard image loads are each logged as a single event.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.context.KidsMode
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo
import access.AccessCompanion
import app.config3.AppContainer
import logging.AppViewLogger

class KidsWelcomeLoggerImpl(private val logger: Logger) : KidsWelcomeLogger {
    override fun onDialogShown(activity: NetflixActivity) {
        // The KidsMode context is added through the static Logger, not the injected instance.
        Logger.addContext(KidsMode())
        // Report the landing view to the QoE navigation metrics, if available
        (AppContainer.getInstance() as? AccessCompanion)?.navigationTracker?.let { AppViewLogger.logShown(it, activity, AppView.nmLanding) }
    }

    override fun onNextButtonClick(activity: NetflixActivity) {
        // The dismissal report below is made while this session is open, so it falls between the
        // start and end of the session.
        val session = logger.startSession(
            Navigate(
                AppView.nextButton,
                AppView.nmLanding,
                null,
                null
            )
        )
        (AppContainer.getInstance() as? AccessCompanion)?.navigationTracker?.let { AppViewLogger.logDismissed(it, activity, AppView.nmLanding) }
        logger.endSession(session)
    }

    override fun onPrivacyClick() {
        logger.logEvent(
            Selected(
                AppView.privacyPolicy,
                AppView.nmLanding,
                CommandValue.SelectCommand,
                null
            )
        )
    }

    override fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?) {
        // The second argument is the inverse of success, so a failed image load passes true.
        logger.logEvent(Presented(AppView.billboard, !success, trackingInfo))
    }
}
