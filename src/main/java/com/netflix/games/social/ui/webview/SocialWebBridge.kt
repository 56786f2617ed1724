/*
 * Receives the page's JavaScript calls and passes each one to one of two listener sets:
 * bridge-lifecycle callbacks (MetricsReset) and view callbacks (MetricBuild). Listeners join
 * through the diff overloads and leave through the WebBridge removal hooks, so each hears only the
 * calls made while it is registered.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import logging.LogTagHolder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The bridge the page calls as "nfandroid": each call is passed on to the callbacks added with
 * diff. The page calls from its own thread.
 */
class SocialWebBridge : LogTagHolder("nf_WebBridge"), WebBridge {
    /**
     * Copy-on-write sets hold each callback once and iterate over a snapshot, so a listener may be
     * added or removed during a call without breaking the loop.
     */
    private val bridgeCallbacks = CopyOnWriteArraySet<MetricsReset>()
    private val viewCallbacks = CopyOnWriteArraySet<MetricBuild>()

    fun diff(callbacks: MetricsReset) {
        bridgeCallbacks.add(callbacks)
    }

    fun diff(callbacks: MetricBuild) {
        viewCallbacks.add(callbacks)
    }

    override fun onMetricsReset(reset: MetricsReset) {
        bridgeCallbacks.remove(reset)
    }

    override fun onCompositeMetrics(build: MetricBuild) {
        viewCallbacks.remove(build)
    }

    @JavascriptInterface
    fun webBridgeReady() {
        Log.getMetric(logTag, "webBridgeReady")
        // webBridgeReady, webReady and unrecoverableError reach MetricsReset's CompositeMetrics,
        // getMetric and putMetric in that order.
        bridgeCallbacks.forEach { it.CompositeMetrics() }
    }

    @JavascriptInterface
    fun webReady() {
        Log.getMetric(logTag, "webReady")
        bridgeCallbacks.forEach { it.getMetric() }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        Log.getMetric(logTag, "unrecoverableError")
        bridgeCallbacks.forEach { it.putMetric() }
    }

    @JavascriptInterface
    fun closeWebView() {
        Log.getMetric(logTag, "closeWebView")
        // closeWebView, goToGame and initializationError likewise reach MetricBuild's
        // CompositeMetrics, getMetric and putMetric; viewReady reaches set.
        viewCallbacks.forEach { it.CompositeMetrics() }
    }

    @JavascriptInterface
    fun goToGame() {
        Log.getMetric(logTag, "goToGame")
        viewCallbacks.forEach { it.getMetric() }
    }

    @JavascriptInterface
    fun initializationError() {
        Log.getMetric(logTag, "initializationError")
        viewCallbacks.forEach { it.putMetric() }
    }

    /** [alertObject] is the alert as JSON, kept on the alert as given. */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        Log.getMetric(logTag, "showAlert")
        // A fresh Gson parses the alert once before any view callback runs, so every listener
        // receives the same alert object.
        val alert = Gson().fromJson(alertObject, WebViewAlert::class.java)
        alert.alertAsString = alertObject
        viewCallbacks.forEach { it.putMetric(alert) }
    }

    @JavascriptInterface
    fun viewReady() {
        Log.getMetric(logTag, "viewReady")
        viewCallbacks.forEach { it.set() }
    }
}
