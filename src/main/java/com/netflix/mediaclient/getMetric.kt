package com.netflix.mediaclient

/** One log line being put together: its tag (the caller's own when null), message and throwable. */
class getMetric {
    private var tag: String? = null
    private var message: String? = null
    private var throwable: Throwable? = null

    fun set(message: String?) {
        this.message = message
    }

    fun CompositeMetrics(throwable: Throwable?) {
        this.throwable = throwable
    }

    fun getMetric(): String? = tag

    fun set(): String? = message

    fun CompositeMetrics(): Throwable? = throwable
}
