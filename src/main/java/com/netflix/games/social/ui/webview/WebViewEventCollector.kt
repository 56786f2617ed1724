/*
 * Turns each WebViewEvent from the view model into changes on SocialWebViewActivity: spinner and
 * WebView visibility, render-outcome reports, dialogs, resets and closing. emit is collected on
 * the activity's main scope, so it can update views directly. Alert dialog buttons send the chosen
 * button back to the WebView through coroutines on the same scope. Error dialogs choose their
 * title, message and button action by ErrorKind, and each error is then reported to the bridge.
 */
package com.netflix.games.social.ui.webview

import android.view.View
import com.netflix.games.social.ui.d.ErrorKind
import com.netflix.games.social.ui.d.WebViewEvent
import com.netflix.games.social.b.WebViewBridge
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WebViewEventCollector(private val activity: SocialWebViewActivity) : FlowCollector<WebViewEvent> {

    /**
     * Button callbacks only launch a coroutine and return, so showAlert runs after the callback
     * has returned. The secondary button sends nothing when the alert has no secondary type.
     */
    private fun showSecondary(alert: WebViewAlert, activity: SocialWebViewActivity) {
        alert.secondaryButtonType?.let { secondaryType ->
            activity.scope.launch {
                activity.webView.showAlert(alert, secondaryType)
            }
        }
    }

    private fun showPrimary(
        activity: SocialWebViewActivity,
        alert: WebViewAlert
    ) {
        activity.scope.launch {
            activity.webView.showAlert(alert, alert.primaryButtonType)
        }
    }

    /**
     * Uses the resetWebView defaults: needsLoading is true and the activity finishes.
     */
    private fun resetForInitError(activity: SocialWebViewActivity) =
        activity.resetWebView(reason = WebViewBridge.ResetReason.DIALOG_ERROR_INIT)

    /**
     * Passes the error code as primaryButtonCloses, together with the bridge reason; the activity
     * then finishes.
     */
    private fun resetForBridgeError(
        activity: SocialWebViewActivity,
        event: WebViewEvent.ShowError
    ) = activity.resetWebView(
        primaryButtonCloses = event.code,
        reason = WebViewBridge.ResetReason.DIALOG_ERROR_BRIDGE
    )

    private fun closeActivity(activity: SocialWebViewActivity) {
        activity.finish()
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override suspend fun emit(value: WebViewEvent) {
        Log.getMetric(SocialWebViewActivity.logTag, "webViewEvents: $value")
        when (value) {
            WebViewEvent.Loading -> {
                activity.loadingView.visibility = View.VISIBLE
                (activity.webView as SocialWebView).visibility = View.INVISIBLE
            }
            // Loaded and Ready both show the page; only Ready also reports a successful render.
            WebViewEvent.Loaded   -> {
                activity.loadingView.visibility = View.GONE
                (activity.webView as SocialWebView).visibility = View.VISIBLE
            }
            WebViewEvent.Ready    -> {
                activity.loadingView.visibility = View.GONE
                (activity.webView as SocialWebView).visibility = View.VISIBLE
                if (activity.renderInProgress) {
                    activity.endRenderInProgress(false)
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
                }
            }
            WebViewEvent.Close    -> closeActivity(activity)
            // Reports failure only while renderInProgress is still true. Either Ready or
            // RenderFailed clears the flag, so only the first of them ends the render session
            // while the flag stays false.
            WebViewEvent.RenderFailed -> if (activity.renderInProgress) {
                activity.endRenderInProgress(false)
                activity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
            WebViewEvent.FinishAll -> activity.finishAllActivities()
            is WebViewEvent.ShowAlert -> {

                // Hides the spinner and leaves the WebView's visibility unchanged.
                activity.loadingView.visibility = View.GONE
                val alert = value.alert
                activity.showDialog(
                    title = alert.contentTitle,
                    body = alert.contentDescription,
                    primaryButton = alert.primaryButtonText,
                    primaryButtonAction = {
                        showPrimary(
                            activity, alert,
                        )
                    },
                    secondaryButton = alert.secondaryButtonText,
                    secondaryButtonAction = { showSecondary(alert, activity) }
                )
                // The alert is handed to the bridge after the dialog is requested.
                activity.bridge.setAlert(alert)
            }
            WebViewEvent.NavigatedHome -> {
                // If the activity is already finishing or destroyed, nothing is reset. Otherwise
                // the reset also finishes the activity, because finishActivity keeps its default.
                if (activity.isFinishing || activity.isDestroyed) {
                    Log.getMetric(SocialWebViewActivity.logTag, "webViewEvents: ResetWebView - state valid, do nothing")
                } else {
                    Log.getMetric(SocialWebViewActivity.logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
                    activity.resetWebView(needsLoading = false, reason = WebViewBridge.ResetReason.NAVIGATED_HOME)
                }
            }
            is WebViewEvent.ShowError -> {
                activity.loadingView.visibility = View.GONE
                // Because infix to nests to the left, each branch builds ((title to message) to
                // buttonText) to action. The let below splits the outer pair into params and
                // lambda, then splits params.first into title and message.
                when (value.errorKind) {
                    ErrorKind.NETWORK ->
                        activity.getString(R.string.error_no_network_title) to
                                activity.buildErrorMessage(
                                    R.string.error_no_network_message,
                                    value.code
                                ) to
                                activity.getString(R.string.label_ok) to
                                { closeActivity(activity) }
                    ErrorKind.INIT    ->
                        activity.getString(R.string.error_login_failure_unknown_title) to
                                activity.buildErrorMessage(
                                    R.string.error_login_failure_unknown_message,
                                    value.code
                                ) to activity.getString(R.string.label_ok) to
                                { resetForInitError(activity) }
                    ErrorKind.BRIDGE  ->
                        activity.getString(R.string.error_login_failure_unknown_title) to
                                activity.buildErrorMessage(
                                    R.string.error_try_again_later, value.code
                                ) to
                                activity.getString(R.string.label_ok) to
                                { resetForBridgeError(activity, value) }
                }.let { (params, lambda) ->
                    val (title, message) = params.first
                    val buttonText = params.second
                    activity.showDialog(
                        title = title,
                        body = message,
                        primaryButton = buttonText,
                        primaryButtonAction = lambda
                    )
                }
                // Error code 8001 also closes the current session
                if (value.code == 8001) {
                    activity.clearSession()
                }
                // Every error kind is reported after its dialog is requested, with the code
                // widened to Long.
                activity.bridge.reportError(value.code.toLong())
            }
        }
    }
}
