/*
 * Adapts the suspend DeepLinksService to the callback-style DeepLinksApi: each call launches a
 * coroutine in this scope, awaits the service, passes the result through putMetric and hands it to
 * the callback on the main thread.
 */
package com.netflix.games.messaging.c

import com.netflix.games.Callback
import com.netflix.games.a.diff
import com.netflix.games.a.getMetric
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.ReplaceWith
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeepLinksClientImpl private constructor(
    private val service: DeepLinksService,
    private val metric: getMetric,
    private val name: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : diff,
    DeepLinksApi,
    CoroutineScope {

    override fun putMetric(): String = name

    override fun set(): getMetric = metric

    override fun createDeepLink(
        config: DeepLinkConfig,
        callback: Callback<URL>
    ) {
        launch {
            val result = putMetric(service.createDeepLink(config))
            // Switching to Dispatchers.Main means onResult runs on the main thread, not on the IO
            // thread that made the service call.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getDeepLinkContext(url: String, callback: Callback<DeepLinkContext>) {
        launch {
            val result = putMetric(service.getDeepLinkContext(url))
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        ReplaceWith("getDeepLinkContext")
    )
    /**
     * No callback is taken, so the caller never sees the result; doHandleDeepLink only passes it
     * to CompositeMetrics.
     */
    override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        launch {
            doHandleDeepLink(deepLinkUrl, processedByGame)
        }
    }

    private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
        CompositeMetrics("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        CompositeMetrics(service.handleDeepLink(deepLinkUrl, processedByGame))
    }

    companion object
}
