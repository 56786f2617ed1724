package com.netflix.games.messaging.internal

import com.netflix.games.Result

/**
 * Manages all interaction with an underlying Deep Links API.
 */
internal interface DeepLinksService {
  /**
   * Error type(s) that can occur when interacting with the Deep Links Service.
   */
  sealed interface HandleDeepLinkError {
    data class MalformedUrl(val url: String) : HandleDeepLinkError {
      override fun toString(): String = NotificationsClientImpl.ak("") + url
    }

    data class System(val throwable: Throwable) : HandleDeepLinkError {
      override fun toString(): String = NotificationsClientImpl.ak("") + throwable
    }
  }

  /**
   * Called when a deep link has been received.
   *
   * @param deepLinkUrl The deep link Url.
   * @param processedByGame Whether the deep link has been processed by the game.
   */
  suspend fun handleDeepLink(
    deepLinkUrl: String,
    processedByGame: Boolean,
  ): Result<Unit, HandleDeepLinkError>
}
