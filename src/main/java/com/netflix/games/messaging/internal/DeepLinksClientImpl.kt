package com.netflix.games.messaging.internal

import com.netflix.games.messaging.deeplinks.DeepLinksApi
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Business logic for [DeepLinksApi]
 *
 * @property deepLinksService The DeepLinksService that handles received deep links.
 * @property logger The current logger instance.
 * @property tag The identifier for this logger.
 * @property coroutineContext The coroutine context.
 */
internal class DeepLinksClientImpl(
  private val deepLinksService: DeepLinksService,
  override val logger: Logger,
  override val tag: String = NotificationsClientImpl.ak(""),
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : DeepLinksApi, CoroutineScope, LoggingContext {
  private suspend fun doHandleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
    logInfo(NotificationsClientImpl.ak("") + deepLinkUrl + NotificationsClientImpl.ak("") + processedByGame)
    logFailure(deepLinksService
      .handleDeepLink(deepLinkUrl, processedByGame)
    )
  }

  override fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean) {
    launch {
      doHandleDeepLink(deepLinkUrl, processedByGame)
    }
  }

  companion object {
    const val TAG = ""
  }
}
