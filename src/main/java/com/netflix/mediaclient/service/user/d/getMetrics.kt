/*
 * Sends one achievement-notification mutation for a player transfer and turns the outcome into a
 * NetflixResult. fetchMetrics first sends the request, then lets device-side test checks from
 * CompositeMetrics force an error, and only then maps the server's result name to a status code
 * and message. Every error produced after a response arrives is also passed to
 * CompositeMetrics.CompositeMetrics together with the transfer type. Apollo exceptions from either
 * stage are only mapped to -7 or -1 and are not reported that way.
 */
package com.netflix.mediaclient.service.user.d

import android.content.Context

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.isValid.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.readProcFile
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventStart
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import com.netflix.nfgsdk.internal.graphql.data.type.ApiErrorMobile

/**
 * achievementId is sent as the guestPlayerId of the mutation, and transferType is attached to
 * every failure report made by fetchMetrics.
 */
internal class getMetrics(
    private val context: Context,
    private val client: set,
    private val achievementId: String,
    private val transferType: TransferType) {

  /**
   * Suspends while the request runs and returns data on success or a negative status with a
   * message; an ApolloException from either stage becomes a result rather than being rethrown.
   */
  suspend fun fetchMetrics(): NetflixResult<String> {
    val mutation = AchievementNotificationShown(guestPlayerId = achievementId)

    val response =
        try {
          client.putMetric(mutation = readProcFile(input = mutation))
        } catch (e: ApolloException) {
          // A network failure maps to -7 and any other Apollo failure to -1; the message is the
          // exception's localized message, which may be null.
          val status = if (e is ApolloNetworkException) -7 else -1
          return NetflixResult.withError(status, e.localizedMessage)
        }
    try {
      // dataAssertNoErrors throws when the response carries GraphQL errors, which lands in the
      // catch at the end with the same -7/-1 mapping; the value from diff() may still be null and
      // is checked only after the test overrides.
      val data = response.dataAssertNoErrors.diff()

      val isNativeTest = CompositeMetrics.diff(context)

      // Test configuration can force a transfer error before the server response is used.
      val result =
          when {
            // Branches are tried in order and the first true one wins, so the generic test failure
            // hides the specific codes: if isNativeTest and setIsValid(context) both hold, the
            // result is -1, not -5102.
            isNativeTest -> {
              val status = -1
              CompositeMetrics.CompositeMetrics(transferType, status, "Transfer call failed due to test configuration")
              NetflixResult.withError(status, "Transfer call failed due to test configuration")
            }
            // This check and the next one both yield -5101 with the same message.
            CompositeMetrics.getMetrics(context) -> {
              val status = -5101
              CompositeMetrics.CompositeMetrics(transferType, status, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
              NetflixResult.withError(status, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
            }
            CompositeMetrics.toString(context) -> {
              val status = -5101
              CompositeMetrics.CompositeMetrics(transferType, status, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
              NetflixResult.withError(status, "PLAYER_TRANSFER_GUEST_INFO_MISSING")
            }
            CompositeMetrics.setIsValid(context) -> {
              val status = -5102
              CompositeMetrics.CompositeMetrics(transferType, status, "PLAYER_TRANSFER_MEMBER_INFO_MISSING")
              NetflixResult.withError(status, "PLAYER_TRANSFER_MEMBER_INFO_MISSING")
            }
            CompositeMetrics.equals(context) -> {
              val status = -5103
              CompositeMetrics.CompositeMetrics(transferType, status, "PLAYER_TRANSFER_CLAIM_ERROR")
              NetflixResult.withError(status, "PLAYER_TRANSFER_CLAIM_ERROR")
            }
            else -> null
          }
      // The test overrides run before the null check, so they apply even when the server sent no
      // data.
      if (result != null) return result

      if (data == null) {
        val status = -1
        CompositeMetrics.CompositeMetrics(transferType, status, "Empty response from server")
        return NetflixResult.withError(status, "Empty response from server")
      }

      // The server's result name is compared with enum constant names, and each known failure uses
      // the server's message when present, else a fixed fallback; for example, a name matching
      // AchievementEventEnd.putMetric.getMetric() with no message yields -5102 and
      // PLAYER_TRANSFER_MEMBER_INFO_MISSING.
      return when (data.set()) {
        // Success is not reported to CompositeMetrics, and the returned data is null if either
        // nested call yields null.
        AchievementNotificationSelected.diff.CompositeMetrics().name -> NetflixResult.withData(data.getMetric()?.getMetric())
        ApiErrorMobile.set.putMetric().name -> {
          val status = -5101
          val error = data.CompositeMetrics()?.putMetric() ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING"
          CompositeMetrics.CompositeMetrics(transferType, status, error)
          NetflixResult.withError(status, error)
        }
        AchievementSelected.putMetric.getMetric().name -> {
          val status = -5101
          val error = data.diff()?.getMetric() ?: "PLAYER_TRANSFER_GUEST_INFO_MISSING"
          CompositeMetrics.CompositeMetrics(transferType, status, error)
          NetflixResult.withError(status, error)
        }
        AchievementEventEnd.putMetric.getMetric().name -> {
          val status = -5102
          val error = data.putMetric()?.getMetric() ?: "PLAYER_TRANSFER_MEMBER_INFO_MISSING"
          CompositeMetrics.CompositeMetrics(transferType, status, error)
          NetflixResult.withError(status, error)
        }
        AchievementEventStart.diff.getMetric().name -> {
          val status = -5103
          val error = data.setIsValid()?.diff() ?: "PLAYER_TRANSFER_CLAIM_ERROR"
          CompositeMetrics.CompositeMetrics(transferType, status, error)
          NetflixResult.withError(status, error)
        }
        else -> {
          // Any unrecognised name falls back to -5103, the same code as the claim error, with a
          // fixed message.
          val status = -5103
          val error = "unknown error response from server"
          CompositeMetrics.CompositeMetrics(transferType, status, error)
          NetflixResult.withError(status, error)
        }
      }
    } catch (e: ApolloException) {
      val status = if (e is ApolloNetworkException) -7 else -1
      return NetflixResult.withError(status, e.localizedMessage)
    }
  }
}
