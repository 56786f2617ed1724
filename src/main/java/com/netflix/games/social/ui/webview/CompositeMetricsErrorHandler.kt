/*
 * Installed on this webview's launches, it takes uncaught coroutine exceptions and passes only
 * their text to Log.getMetric under CompositeMetrics.logTag.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CompositeMetricsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.getMetric(CompositeMetrics.logTag, "singleton social webview: $exception")
    }
}
