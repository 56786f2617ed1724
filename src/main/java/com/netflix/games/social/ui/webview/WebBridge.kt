package com.netflix.games.social.ui.webview

/** The calls of the page's bridge once it is set up: ready, page ready, unrecoverable error. */
interface MetricsReset {
    fun CompositeMetrics()
    fun getMetric()
    fun putMetric()
}

/** The calls of the page about its views: closed, back to the game, initialization error, alert, view ready. */
interface MetricBuild {
    fun CompositeMetrics()
    fun getMetric()
    fun putMetric()
    fun putMetric(alert: WebViewAlert)
    fun set()
}

/** The object the page calls as "nfandroid"; the callbacks it tells can be removed. */
interface WebBridge {
    /** Stops telling [build] of the page's view calls. */
    fun onCompositeMetrics(build: MetricBuild) {}

    /** Stops telling [reset] of the page's bridge calls. */
    fun onMetricsReset(reset: MetricsReset) {}
}
