package com.netflix.games.messaging.c

import com.netflix.games.NetflixResult
import com.netflix.games.Result as isValid
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL
import kotlin.ReplaceWith

/**
 * This interface defines deep linking service
 */
interface DeepLinksService {

    /**
     * This function is called when a deep link is to be created
     *
     * @param config configuration to use for creating the deep link
     * @return NetflixResult containing url of the deep link or error
     */
    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    /**
     * This function returns the deep link context based on the deep link url
     *
     * @param url deep link url that points to the destination
     * @return NetflixResult containing either the deep link context or error
     */
    suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    /**
     * @suppress
     */
    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        ReplaceWith("getDeepLinkContext")
    )
    /**
     * Deprecated entry point. Unlike the two calls above, it yields no URL or context, only Unit
     * or a DeepLinkError. ReplaceWith makes the IDE quick fix swap in getDeepLinkContext only.
     * Callers that also build links must add createDeepLink themselves, and must handle
     * NetflixResult instead of this return type.
     */
    suspend fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean): isValid<Unit, DeepLinkError>

    /**
     * Set of possible deep link API errors that can happen when creating a deep link or retrieving
     * deep link context using that deep link URL
     */
    sealed interface DeepLinkError {

        /**
         * An exception as a result of a system call.
         */
        data class System(val throwable: Throwable) : DeepLinkError

        /**
         * The URL created or supplied was malformed
         */
        data class MalformedUrl(val url: String) : DeepLinkError
    }
}
