package com.netflix.mediaclient.ui.auth.oauth2

import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.CompositeMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.d.getLatestDiff

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine

class OAuth2LoginFlow(val clLogger: ClLogger = CompositeMetrics()) {

    /**
     * Once non-null, later waitForUserAgent calls return it without registering another listener.
     */
    private var userAgent: UserAgent? = null

    /**
     * execute sets loginUrl only together with StatusCode.OK; every other result has it null.
     */
    data class Result(val statusCode: StatusCode, val loginUrl: String? = null)

    /**
     * Suspend until NetflixPlatformProvider has registered a [UserAgent],
     * using an [AgentReadyListener].
     * Returns null if the agent does not become ready within the timeout.
     */
    private suspend fun waitForUserAgent(): UserAgent? {
        // If already set, return immediately
        userAgent?.let { return it }

        val agent: UserAgent? = try {
            // 10000 ms is 10 s. Only a timeout becomes null; other cancellations still propagate.
            withTimeout(10000L) {
                suspendCancellableCoroutine<UserAgent> { continuation ->
                    NetflixPlatformProvider.registerAgentReadyListener(
                        UserAgent::class.java,
                        object : AgentReadyListener<UserAgent> {
                            override fun onReady(agent: UserAgent) {
                                continuation.resume(agent)
                            }

                            // A failed agent does not resume the coroutine, so waiting continues
                            // until the timeout.
                            override fun onFailed() {}
                        }
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            null
        }
        /**
         * A timeout stores null, so the next call waits again instead of failing immediately.
         */
        userAgent = agent
        return userAgent
    }

    /**
     * Waits for the [UserAgent] and requests the OAuth2 login URL.
     */
    suspend fun execute(): Result =
        withContext(Dispatchers.IO) {
            // Wait for UserAgent to become available
            val ua = waitForUserAgent()
                ?: return@withContext Result(StatusCode.NGP_PLATFORM_NOT_CREATED)

            val result = getLatestDiff(ua.equals(), clLogger).putMetric()

            // When this check holds, diff() is returned as the status with no URL.
            if (result.diff().CompositeMetrics()) {
                return@withContext Result(result.diff())
            }

            val url = result.metric
            Log.getMetric(TAG, "OAuth login url: $url")
            Result(StatusCode.OK, url)
        }

    companion object {
        private const val TAG = "nf_OAuth2LoginFlow"
    }
}
