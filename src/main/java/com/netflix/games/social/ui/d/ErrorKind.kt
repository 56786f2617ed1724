package com.netflix.games.social.ui.d

/** Where a web view error comes from, with the wait before each retry of its setup. */
enum class ErrorKind(private val retryDelayMs: Long) {
    NETWORK(3000L), INIT(1000L), BRIDGE(1000L);

    /** The wait before a retry, in milliseconds. */
    fun CompositeMetrics(): Long = retryDelayMs
}

/** The error kind under the name the web view uses. */
typealias CompositeMetrics = ErrorKind
