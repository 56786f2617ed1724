/*
 * Records client-logging events for the game progress transfer screens through a ClLogger. Each
 * navigation action opens a Navigate session and returns it to the caller. The caller later closes
 * that session with SessionEnded on success or with ActionFailed and an error code. The plain back
 * button session is opened and closed in a single call. The confirmation presentation session is
 * held in presentationSession between its start and end calls, and button selections are logged as
 * one-off Selected events.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.Presentation
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.CompositeMetrics

class AccountTransferClImpl(
    private val logger: ClLogger = CompositeMetrics(),
) : AccountTransferCl {
    /**
     * Non-null only between logPresentationConfirmationStart and logPresentationConfirmationEnd.
     */
    private var presentationSession: Session? = null

    /**
     * The returned session stays open until it is passed to logNavigateConfirmationContinueSuccess
     * or logNavigateConfirmationContinueFailure.
     */
    override fun logNavigateConfirmationContinue(): Session =
        Navigate(
            AppView.continueButton,
            AppView.gameProgressTransfer,
            null,
            null,
        ).also { session ->
            logger.putMetric(session)
        }

    override fun logNavigateBack() {
        // Started and ended at once, so a single Navigate from backButton is logged.
        val session = Navigate(
            AppView.backButton,
            AppView.gameProgressTransfer,
            null,
            null,
        )
        logger.putMetric(session)
        logger.putMetric(
            SessionEnded(
                session,
            ),
        )
    }

    override fun logNavigateConfirmationContinueSuccess(session: Session) {
        logger.putMetric(
            SessionEnded(
                session,
            ),
        )
    }

    override fun logNavigateConfirmationContinueFailure(
        session: Session,
        errorCode: String,
    ) {
        logger.putMetric(
            ActionFailed(
                session,
                errorCode,
            ),
        )
    }

    /**
     * Logged through the logger's CompositeMetrics call rather than putMetric, and leaves no
     * session open to close afterwards.
     */
    override fun logSelectedGuestProgress() {
        logger.CompositeMetrics(
            Selected(
                AppView.keepGuestProgressButton,
                AppView.gameProgressTransfer,
                CommandValue.SelectCommand,
                null,
            ),
        )
    }

    override fun logSelectedMemberProgress() {
        logger.CompositeMetrics(
            Selected(
                AppView.keepRegisteredMemberProgressButton,
                AppView.gameProgressTransfer,
                CommandValue.SelectCommand,
                null,
            ),
        )
    }

    /**
     * Logs the same continueButton Navigate as the confirmation continue, but callers close it
     * with logNavigateMergeContinueSuccess or logNavigateMergeContinueFailure.
     */
    override fun logNavigateMergeContinue(): Session =
        Navigate(
            AppView.continueButton,
            AppView.gameProgressTransfer,
            null,
            null,
        ).also { session ->
            logger.putMetric(session)
        }

    /**
     * Differs from logNavigateBack in using the moveToProfileConfirmation view and in leaving the
     * session open for logNavigateConfirmationBackEnd.
     */
    override fun logNavigateConfirmationBackStart(): Session =
        Navigate(
            AppView.backButton,
            AppView.moveToProfileConfirmation,
            null,
            null,
        ).also { session ->
            logger.putMetric(session)
        }

    override fun logNavigateConfirmationBackEnd(session: Session) {
        logger.putMetric(
            SessionEnded(
                session,
            ),
        )
    }

    override fun logPresentationConfirmationStart() {
        val session: Session =
            Presentation(
                AppView.moveToProfileConfirmation,
                null,
            )
        logger.putMetric(session)
        // A second start before an end replaces this reference, so only the newer session is later
        // ended.
        presentationSession = session
    }

    override fun logPresentationConfirmationEnd() {
        // Does nothing if no presentation is open, and clearing the field keeps a repeated call
        // from ending the same session twice.
        presentationSession?.let {
            logger.putMetric(SessionEnded(it))
            presentationSession = null
        }
    }

    override fun logNavigateMergeContinueSuccess(session: Session) {
        logger.putMetric(
            SessionEnded(
                session,
            ),
        )
    }

    override fun logNavigateMergeContinueFailure(
        session: Session,
        errorCode: String,
    ) {
        logger.putMetric(
            ActionFailed(
                session,
                errorCode,
            ),
        )
    }
}
