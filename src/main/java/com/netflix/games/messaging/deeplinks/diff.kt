/*
 * Builds telemetry events for creating deep links and reading deep link context, and passes each
 * one to the injected ClLogger. Start events are built from the request inputs, and end events
 * from a NetflixResult whose error is mapped to a status string. Every event also carries the game
 * play session id and SDK type, read from NetflixPlatformProvider when the event is built. The
 * class keeps no state other than the logger, so it does not pair start and end events itself.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider

import java.net.URL
import java.util.Base64

/**
 * Telemetry logging for deep link creation and retrieval
 */
internal class diff(
  private val logger: ClLogger = com.netflix.games.cl.CompositeMetrics(),
) : CompositeMetrics {
  override fun CompositeMetrics(targetId: String, hasRawPayload: Boolean, viaInstanceId: String) {
    logger.CompositeMetrics(
      GetDeepLinkContextStart(
        hasRawPayload,
        targetId,
        viaInstanceId,
        NetflixPlatformProvider.getGamePlaySessionId(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  /**
   * The status is the first branch that matches: an error-code test, then a helper test on the
   * error, then success only when there is no error and data is present. For example, no error
   * with null data falls through to DEEP_LINK_GENERATION_ERROR.
   */
  override fun getMetric(
    result: NetflixResult<URL>,
    elapsedMs: Long,
    viaInstanceId: String?,
    targetId: String
  ) {
    val error = result.error
    // The URL string is empty when the result has no data, and the message defaults to "OK" when
    // there is no error.
    val event = CreateDeepLinkEnd(
      result.data?.toString() ?: "",
      viaInstanceId,
      null,
      1L,
      when {
        error != null && error.code == -9002 ->
          "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"

        error != null && com.netflix.games.messaging.deeplinks.c.CompositeMetrics.diff.CompositeMetrics(error) ->
          "DEEP_LINK_GENERATION_MALFORMED_URL"

        error == null && result.data != null -> StatusCode.OK.diff().toString()
        else -> "DEEP_LINK_GENERATION_ERROR"
      },
      targetId,
      error?.message ?: "OK",
      elapsedMs,
      NetflixPlatformProvider.getGamePlaySessionId(),
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    logger.CompositeMetrics(event)
  }

  @Deprecated(message = "Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
  override fun getMetric(deepLink: String) {
    // Unlike the other methods, this adds a context to the global Logger rather than sending an
    // event through the injected logger.
    Logger.addContext(
      DeepLinkInput(
        false,
        deepLink,
        1.0
      )
    )
  }

  override fun putMetric(
    result: NetflixResult<DeepLinkContext>,
    elapsedMs: Long,
    viaInstanceId: String?,
    targetId: String
  ) {
    val error = result.error
    // The payload bytes are Base64-encoded so that binary data fits a string field. A missing
    // context, payload or sending player yields an empty string.
    val event = GetDeepLinkContextEnd(
      result.data?.payload?.let { Base64.getEncoder().encodeToString(it) } ?: "",
      result.data?.sendingPlayer?.playerId ?: "",
      viaInstanceId,
      null,
      1L,
      when {
        error != null && error.code == -9001 ->
          "DEEP_LINK_CONTEXT_NOT_FOUND"

        // Because the code test above runs first, an error with that code is reported as not found
        // even when this helper would also match it.
        error != null && com.netflix.games.messaging.deeplinks.c.diff.diff.diff(error) ->
          "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"

        error == null && result.data != null -> StatusCode.OK.diff().toString()
        else -> "DEEP_LINK_CONTEXT_ERROR"
      },
      targetId,
      error?.message ?: "OK",
      elapsedMs,
      NetflixPlatformProvider.getGamePlaySessionId(),
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    logger.CompositeMetrics(event)
  }

  override fun set(
    config: DeepLinkConfig,
    targetId: String
  ) {
    // The start event has no result or elapsed time, only the encoded payload and the target id.
    val event = CreateDeepLinkStart(
      config.payload?.let { Base64.getEncoder().encodeToString(it) } ?: "",
      targetId,
      NetflixPlatformProvider.getGamePlaySessionId(),
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    logger.CompositeMetrics(event)
  }
}
