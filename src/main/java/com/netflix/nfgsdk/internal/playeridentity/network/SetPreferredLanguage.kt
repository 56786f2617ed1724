/*
 * Sends a language tag to the server through the user agent's Apollo client and maps the reply
 * onto a NetflixResult. The tag is fixed into the request when the object is built. save() checks
 * for a current profile, runs the request, casts the asserted data and branches on the returned
 * typename. One typename yields data, two others yield errors with distinct codes plus the
 * server's text, and unknown typenames are logged as parse failures. Apollo exceptions are
 * returned as error results instead of being thrown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStartMobile
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkEnd
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkStart

/**
 * A network request to set the user's preferred language on the server.
 */
class SetPreferredLanguage(
    private val userAgent: UserAgent,
    languageTag: String,
) {
    /**
     * Built once from languageTag; since it is a public var, reassigning it changes what save()
     * sends.
     */
    @JvmField
    var request = AuthFailureError(languageTag)

    suspend fun save(): NetflixResult<String> {
        try {
            // Without a current profile, no request is made and -3 is returned.
            if (userAgent.currentProfile == null) {
                return NetflixResult.withError(-3)
            }

            val response = userAgent.equals()
                .putMetric(request)

            // dataAssertNoErrors throws an ApolloException if the server reported GraphQL errors,
            // so those cases reach the catch and become -1.
            val responseData = (response.dataAssertNoErrors as AuthFailureError.putMetric)
                .CompositeMetrics()

            val typename = responseData?.diff()

            // Typenames are checked in order against enum constant names. A CreateDeepLinkStart
            // match returns data, CreateDeepLinkEnd returns -1, and ApiStartMobile returns -2004.
            // A null typename falls through to the else branch.
            return when {
                typename == CreateDeepLinkStart.set.diff().name -> {
                    NetflixResult.withData(responseData!!.CompositeMetrics()!!.getMetric())
                }
                typename == CreateDeepLinkEnd.set.diff().name -> {
                    NetflixResult.withError(
                        -1,
                        responseData?.putMetric()?.set()
                    )
                }
                typename == ApiStartMobile.set.diff().name -> {
                    NetflixResult.withError(
                        -2004,
                        responseData?.set()?.diff()
                    )
                }
                else -> {
                    Log.putMetric(TAG, "Unknown type $typename returned")
                    NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            // ApolloNetworkException maps to -7 and any other ApolloException to -1; exceptions of
            // other types are not caught here.
            val errorCode = if (e is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            Log.CompositeMetrics(TAG, e, "Failed to save language preference")
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"
    }
}
