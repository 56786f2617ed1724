package com.netflix.games.social.ui

/** The social web view's timeouts, in seconds. */
class WebViewTimeouts(
    private val setupSeconds: Long = 20L,
    private val forceSetupSeconds: Long = 40L,
    private val loadingSeconds: Long = 30L
) {
    /** The setup timeout. */
    fun CompositeMetrics(): Long = setupSeconds

    /** The setup timeout of a forced setup. */
    fun set(): Long = forceSetupSeconds

    /** The loading timeout. */
    fun getMetric(): Long = loadingSeconds
}
