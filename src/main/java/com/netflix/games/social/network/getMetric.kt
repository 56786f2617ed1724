/*
 * Sends one mutation built from a locale and turns the reply into either a list of friend ids or
 * an error code with a message. Send failures and reply-reading failures are caught separately but
 * mapped the same way: -7 for network exceptions and -1 for any other ApolloException.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.b.set
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.type.UserInput
import com.netflix.nfgsdk.internal.graphql.data.type.WiredConnection

/**
 * Sends the mutation for the given locale and maps the typed response from the server to either
 * a friends id or an error code
 */
public class getMetric(private val client: set, private val locale: String) {
  public suspend fun CompositeMetrics(): NetflixResult<SocialOperationResult> {
    val apolloResponse = try {
      // The locale string is wrapped in UiLocale and then in CpuFrequencyMetrics to form the
      // mutation input.
      client.putMetric(CpuFrequencyMetrics(UiLocale(locale)))
    } catch (apolloException: ApolloException) {
      val error = when(apolloException) {
        is ApolloNetworkException -> -7
        else -> -1
      }
      return NetflixResult.withError(
          error,
          apolloException.localizedMessage)
    }
    return try {
      // dataAssertNoErrors throws on a reply that carries GraphQL errors, which lands in the lower
      // catch. A null payload from set() gives -1 with a fixed message.
      when(val socialSuggestedFriends = apolloResponse.dataAssertNoErrors.set()) {
        null -> NetflixResult.withError(
            -1,
            "Empty response from server")
        else -> {
          // Each branch compares the payload's type text with an enum constant's name, so the text
          // must equal that name exactly. Any other text falls to the final fixed error.
          when (socialSuggestedFriends.set()) {
            TestAllocations.putMetric.getMetric().name -> {
              // If either link in this chain is null, the call fails with -1 rather than returning
              // an empty list.
              val friendsIds = socialSuggestedFriends.CompositeMetrics()?.getMetric()
              if (friendsIds == null) {
                SystemMetrics.set(
                    -1,
                    "Null friends id response from server")
              } else {
                SystemMetrics.set(friendsIds)
              }
            }
            // Each error case pairs a fixed code with a message read from a sub-object. A missing
            // sub-object yields a null message, not a failure.
            AddedMultipleContexs.set.set().name -> {
              SystemMetrics.set(
                  -6101,
                  socialSuggestedFriends.putMetric()?.putMetric())
            }
            WiredConnection.getMetric.diff().name -> {
              SystemMetrics.set(
                  -6105,
                  socialSuggestedFriends.putMetric()?.putMetric())
            }
            UserInput.putMetric.diff().name -> {
              SystemMetrics.set(
                  -6106,
                  socialSuggestedFriends.diff()?.putMetric())
            }
            AndroidWebViewPackageInfo.CompositeMetrics.getMetric().name -> {
              SystemMetrics.set(
                  -6111,
                  socialSuggestedFriends.getMetric()?.getMetric())
            }
            TimeZone.diff.CompositeMetrics().name -> {
              SystemMetrics.set(-6112,
                  socialSuggestedFriends.equals()?.getMetric())
            }
            else ->
              SystemMetrics.set(
                  -6106,
                  "unknown error response from server")
          }
        }
      }
    } catch (apolloException: ApolloException) {
      val error = when(apolloException) {
        is ApolloNetworkException -> -7
        else -> -1
      }
      return NetflixResult.withError(
          error,
          apolloException.localizedMessage)
    }
  }
}
