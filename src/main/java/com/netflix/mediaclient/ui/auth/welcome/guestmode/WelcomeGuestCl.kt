package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.event.session.Session

/** What the guest welcome screen reports to the logging model. */
interface WelcomeGuestCl {
    fun logBillboardImpression()

    /** Starts the play-as-guest session; end it with one of the two methods below. */
    fun logPlayAsGuestSessionStart(): Session

    fun logPlayAsGuestCSessionSuccessful(session: Session)

    fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String)

    fun logSignIn()
}
