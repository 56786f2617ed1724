package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.netflix.mediaclient.Log

/**
 * JavaScript bridge used during cleanup that ignores all commands and only logs them.
 *
 * This keeps calls from the web side from having any effect during the cleanup phase,
 * so unrecoverable_error calls raise no PagerDuty alert.
 */
class NoOpWebBridge : WebBridge {

    /**
     * Defers to the WebBridge default, so metrics handling stays the same during cleanup.
     */
    override fun onCompositeMetrics(build: MetricBuild) {
        super.onCompositeMetrics(build)
    }

    /**
     * Ignores close requests during cleanup
     */
    @JavascriptInterface
    fun closeWebView() {
        // Only methods marked @JavascriptInterface can be called from page script. Each one here
        // only logs, so no call from the page changes state during cleanup.
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring closeWebView during cleanup")
    }

    override fun onMetricsReset(reset: MetricsReset) {
        super.onMetricsReset(reset)
    }

    /**
     * Ignores game return requests during cleanup
     */
    @JavascriptInterface
    fun goToGame() {
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring goToGame during cleanup")
    }

    /**
     * Ignores initialization error reports during cleanup
     */
    @JavascriptInterface
    fun initializationError() {
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring initializationError during cleanup")
    }

    /**
     * Ignores alert display requests during cleanup
     */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        // alertObject is never read or parsed, so a malformed payload cannot throw here.
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring showAlert during cleanup")
    }

    /**
     * Ignores unrecoverable error reports during cleanup to prevent PagerDuty alerts
     */
    @JavascriptInterface
    fun unrecoverableError() {
        // Only logs, so no error report path runs for this call during cleanup.
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring unrecoverableError during cleanup - preventing PagerDuty alert")
    }

    /**
     * Ignores view ready events during cleanup
     */
    @JavascriptInterface
    fun viewReady() {
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring viewReady during cleanup")
    }

    /**
     * Ignores bridge ready events during cleanup
     */
    @JavascriptInterface
    fun webBridgeReady() {
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring webBridgeReady during cleanup")
    }

    /**
     * Ignores web ready events during cleanup
     */
    @JavascriptInterface
    fun webReady() {
        Log.getMetric(CompositeMetrics.logger.logTag, "No-op bridge: ignoring webReady during cleanup")
    }
}
