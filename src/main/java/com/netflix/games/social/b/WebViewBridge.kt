package com.netflix.games.social.b

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebBridgeInit
import com.netflix.mediaclient.Log

/**
 * What the social web view and its activity log: the sessions (activity, setup, commands), the
 * messages sent to the page, the alerts and the errors.
 */
interface WebViewBridgeBase {
    /** Opens the activity's session. */
    fun createSession(): Session

    /** Ends [session] normally. */
    fun endSession(session: Session)

    /** Ends [session] as failed. */
    fun closeSession(session: Session)

    /** The alert shown. */
    fun setAlert(alert: WebViewAlert)

    /** An error shown to the player. */
    fun reportError(code: Long)

    /** Opens a setup session. */
    fun CompositeMetrics(): Session

    /** Cancels [session]. */
    fun CompositeMetrics(session: Session)

    /** Ends [session] normally. */
    fun getMetric(session: Session)

    /** Ends [session] as failed. */
    fun set(session: Session)

    /** Ends [session] as failed with [errorCode]. */
    fun set(session: Session, errorCode: Int)

    /** A setup error. */
    fun CompositeMetrics(errorCode: Int)

    /** Opens the session of the command [command]. */
    fun putMetric(command: String): Session

    /** The command [command] sent to the page, with its [payload]. */
    fun putMetric(payload: Any?, command: String)

    /** The alert closed with the button of [alertType]. */
    fun getMetric(alert: WebViewAlert, alertType: AlertType)

    /** The init config sent. */
    fun putMetric(info: WebBridgeInit)

    /** The page was reset for [reason]. */
    fun diff(reason: WebViewBridge.ResetReason)

    /** A page load error. */
    fun putMetric(errorCode: Int, message: String)
}

/** Logs to the log and keeps the sessions in the CL logger. */
class WebViewBridge : WebViewBridgeBase {
    /** Why the page was reset. */
    enum class ResetReason {
        BRIDGE_UNRECOVERABLE_ERROR,
        BRIDGE_INITIALIZATION_ERROR,
        DIALOG_ERROR_INIT,
        DIALOG_ERROR_BRIDGE,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE
    }

    /** A session of the web view, named after what it covers. */
    class WebViewSession(val name: String) : Session() {
        override fun getSessionName(): String = name
    }

    private val tag = "nf_WebViewBridge"

    private fun start(name: String): Session = WebViewSession(name).also {
        Logger.startSession(it)
        Log.getMetric(tag, "session start $name")
    }

    private fun end(session: Session) {
        Logger.endSession(session.id)
    }

    private fun fail(session: Session, error: String) {
        Logger.endSession(ActionFailed(session, error))
    }

    override fun createSession(): Session = start("socialWebView")

    override fun endSession(session: Session) = end(session)

    override fun closeSession(session: Session) = fail(session, "closed")

    override fun setAlert(alert: WebViewAlert) {
        Log.getMetric(tag, "alert ${alert.alertId} ${alert.alertAsString}")
    }

    override fun reportError(code: Long) {
        Log.putMetric(tag, "error shown $code")
    }

    override fun CompositeMetrics(): Session = start("setup")

    override fun CompositeMetrics(session: Session) {
        Logger.endSession(SessionCanceled(session))
    }

    override fun getMetric(session: Session) = end(session)

    override fun set(session: Session) = fail(session, "failed")

    override fun set(session: Session, errorCode: Int) = fail(session, errorCode.toString())

    override fun CompositeMetrics(errorCode: Int) {
        Log.putMetric(tag, "setup error $errorCode")
    }

    override fun putMetric(command: String): Session = start(command)

    override fun putMetric(payload: Any?, command: String) {
        Log.getMetric(tag, "sent $command $payload")
    }

    override fun getMetric(alert: WebViewAlert, alertType: AlertType) {
        Log.getMetric(tag, "alert ${alert.alertId} closed with $alertType")
    }

    override fun putMetric(info: WebBridgeInit) {
        Log.getMetric(tag, "init $info")
    }

    override fun diff(reason: WebViewBridge.ResetReason) {
        Log.getMetric(tag, "reset $reason")
    }

    override fun putMetric(errorCode: Int, message: String) {
        Log.putMetric(tag, "load error $errorCode $message")
    }
}
