package com.netflix.games.social.ui.webview

import com.netflix.games.social.b.WebViewBridge
import com.netflix.games.social.ui.WebViewTimeouts
import com.netflix.games.social.ui.d.WebViewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The shared social web view as the screens and the NRTS handler see it: its events, its bridge
 * state, its setup and the commands it sends to the page.
 */
interface CompositeMetricsCollectorBuilder {
    /** The page's events (loaded, ready, alerts, errors). */
    fun getMetrics(): Flow<WebViewEvent>

    /** The bridge state. */
    val state: StateFlow<BridgeState>

    /** Back, handled by the page. */
    fun goBack()

    /** The loading timeout in milliseconds. */
    fun equals(): Long

    /** Takes [config]'s timeouts and sets the page up. */
    suspend fun getMetric(config: WebViewTimeouts)

    /** Opens the block-player sheet for [p0]. */
    fun CompositeMetrics(p0: String)

    /** Passes an NRTS event on to the page. */
    fun CompositeMetrics(p0: JSONObject)

    /** Opens the blocked players list. */
    fun diff()

    /** Opens the friends list. */
    fun getMetric()

    /** Tells the page that [alert] was closed with the button of [alertType]. */
    fun showAlert(alert: WebViewAlert, alertType: AlertType)

    /** Sends the page its init config. */
    fun getMetric(info: WebBridgeInit)

    /** Opens the social action sheet for [p0]. */
    fun getMetric(p0: String)

    /** Sends a new gameplay session id; whether it was sent. */
    fun setSessionId(p0: String?): Boolean

    /** Opens the privacy settings. */
    fun set()

    /** Opens the report-player sheet for [p0]. */
    fun set(p0: String)

    /** Resets the page after [reason]: set up again when [needsLoading], else cleaned up. */
    fun setState(
        needsLoading: Boolean,
        reason: WebViewBridge.ResetReason,
        isFatalError: Boolean = false,
        primaryButtonCloses: Int? = null
    )
}
