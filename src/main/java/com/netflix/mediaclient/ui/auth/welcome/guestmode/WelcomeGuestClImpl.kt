/*
 * Implements WelcomeGuestCl by building logging events for the guest landing page. Billboard
 * impressions go through the injected logger, while navigation sessions use the static Logger
 * start and end calls. The play-as-guest flow is split into three calls. The Session returned by
 * the start call must later be passed to exactly one of the success or failure methods to close
 * it.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.CompositeMetrics

class WelcomeGuestClImpl(
    private val logger: ClLogger = CompositeMetrics()
) : WelcomeGuestCl {
    /**
     * Reports the billboard as presented, tagged as a static-image game billboard on nmLanding.
     */
    override fun logBillboardImpression() {
        logger.CompositeMetrics(
            Presented(AppView.billboard, true, WelcomeGuestBillboardTrackingInfo(
                type = "game",
                parentView = "nmLanding",
                imageKey = "static"
            ))
        )
    }

    override fun logPlayAsGuestSessionStart(): Session {
        val session = Navigate(
            AppView.playAsGuestButton,
            AppView.nmLanding,
            null,
            null
        )
        Logger.startSession(session)
        return session
    }

    override fun logPlayAsGuestCSessionSuccessful(
        session: Session
    ) {
        Logger.endSession(session.id)
    }

    /**
     * Closes the session by ending an ActionFailed that wraps it with the error code, instead of
     * ending it by id as the success path does.
     */
    override fun logPlayAsGuestCSessionFailed(
        session: Session,
        errorCode: String
    ) {
        Logger.endSession(
            ActionFailed(
                session,
                errorCode
            )
        )
    }

    /**
     * Sign-in is logged as a zero-length navigate: the session is started and then ended at once
     * by its id.
     */
    override fun logSignIn() {
        val navigate = Navigate(
            AppView.signInButton,
            AppView.nmLanding,
            null,
            null
        )
        Logger.startSession(navigate)
        Logger.endSession(navigate.id)
    }
}
