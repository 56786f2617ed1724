/*
 * Looks up one player by handle through client.getMetric and turns the reply into a
 * NetflixResult<wtf> tagged with ownerId. The query is built once in the constructor, and execute
 * sends whatever query holds at call time. The reply's type name selects the outcome. One type is
 * mapped field by field into a wtf through helpers in com.netflix.games.social.hashCode, two
 * others map to StatusCode errors, and anything else is logged and returned as -1.
 * ApolloExceptions from both the send and the parse stage go through failure, which prefers the
 * server's first GraphQL error over the exception whenever a response exists.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.data.readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetCached
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetCached
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated

/**
 * ownerId is never sent to the server; it is only copied into the first argument of the returned
 * wtf. The handle is used solely to build query, which is a public mutable field, so a caller can
 * replace it before execute runs.
 */
class PlayerByHandleRequest(
    private val client: com.netflix.nfgsdk.internal.graphql.b.set,
    private val ownerId: String,
    handle: String
) {
    // Only the handle is supplied; the first lookup field stays absent
    @JvmField
    var query: readFieldAsS = readFieldAsS(
        PreferredLanguageResetCached(
            Optional.Absent,
            Optional.presentIfNotNull(handle)
        )
    )

    suspend fun execute(): NetflixResult<wtf> {
        val response: ApolloResponse<readFieldAsS.CompositeMetrics>
        try {
            // A failure here happens before any response exists, so failure receives only the
            // exception and decides between -7 and -1.
            response = client.getMetric(query)
        } catch (e: ApolloException) {
            return failure(e)
        }

        try {
            // By the time dataAssertNoErrors can throw, response is assigned, so the catch below
            // can pass it to failure to read its GraphQL errors.
            val social = response.dataAssertNoErrors.set()
                ?: return NetflixResult.Companion.withError(
                    -1,
                    "Empty response from server"
                )
            return when (social.putMetric()) {
                PreferredLanguageReset.set.getMetric()
                    .name -> {
                    // The !! assumes the payload is present whenever this type name comes back; if
                    // it is null, a NullPointerException escapes the method, because only
                    // ApolloException is caught.
                    with(social.getMetric()!!) {
                        val presence = getMetric().CompositeMetrics().let {
                            com.netflix.games.social.hashCode.getMetric(it?.set())
                        }
                        // One value per element of the nested list, produced by getMetric, then
                        // combined with updatedAtMs and a third nested value into the metadata
                        // helper.
                        val evidence = set().set()
                            .map { it.getMetric() }
                        val updatedAtMs = CompositeMetrics().CompositeMetrics().getMetric()
                        val metadata =
                            isValid().diff().set()
                                .let {
                                    com.netflix.games.social.hashCode.CompositeMetrics(
                                        evidence,
                                        updatedAtMs,
                                        it
                                    )
                                }
                        // A null value stays null through ?.toString() and the helper is skipped,
                        // so addedAt is null; otherwise the value's text is passed to the helper.
                        val deletedAt = isValid().diff().diff()?.toString()
                            ?.let { com.netflix.games.social.hashCode.CompositeMetrics(it) }
                        // The presence time's toString() turns a missing value into the text
                        // "null", which the mapper reads as no time; the avatar stays null.
                        NetflixResult.Companion.withData(
                            wtf(
                                ownerId,
                                putMetric().putMetric(),
                                metadata,
                                putMetric().set()?.set()
                                    ?.CompositeMetrics(),
                                putMetric().getMetric()?.getMetric()
                                    ?.diff()?.toString(),
                                presence,
                                com.netflix.games.social.hashCode.getMetric(
                                    presence,
                                    getMetric().CompositeMetrics()?.CompositeMetrics().toString()
                                ),
                                getMetric().CompositeMetrics()
                                    ?.diff()?.putMetric()?.diff(),
                                getMetric().CompositeMetrics()
                                    ?.diff()?.putMetric()?.set(),
                                null,
                                addedAt = deletedAt,
                                evidence = com.netflix.games.social.hashCode.diff(
                                    set()
                                ),
                            )
                        )
                    }
                }

                // Both known error types reuse the message "Empty response from server" and differ
                // only in their StatusCode.
                SocialBlockStatusUpdated.CompositeMetrics.putMetric().name -> {
                    NetflixResult.Companion.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.diff(),
                        "Empty response from server"
                    )
                }

                PreferredLanguageSetCached.set.set().name -> {
                    NetflixResult.Companion.withError(
                        StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.diff(),
                        "Empty response from server"
                    )
                }

                else -> {
                    // The unexpected type name is both logged under TAG and returned in the error
                    // message.
                    Log.putMetric(TAG, "Unknown type ${social.putMetric()} returned")
                    NetflixResult.Companion.withError(
                        -1,
                        "Unknown type ${social.putMetric()} returned"
                    )
                }
            }
        } catch (e: ApolloException) {
            return failure(e, response)
        }
    }

    // Errors reported in the response take precedence over the exception itself
    private fun failure(
        e: ApolloException,
        response: ApolloResponse<*>? = null
    ): NetflixResult<wtf> {
        // Example: when a response is passed and its first error's extensions hold reason
        // INPUT_EXCEEDED_SIZE_LIMIT, the result is -2001 with that error's message. Any other
        // first error gives -7, even if the exception was not a network one. With no response or
        // no errors, the exception alone decides between -7 and -1.
        var errorCode = if (e is ApolloNetworkException) -7 else -1
        var localizedMessage = e.localizedMessage
        if (response != null) {
            val errors = response.errors
            if (errors != null && errors.isNotEmpty()) {
                // Only the first error is read; any further errors are dropped.
                val extensions = errors[0].extensions
                errorCode =
                    if (extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        -2001
                    } else -7
                localizedMessage = errors[0].message
            }
        }
        return NetflixResult.Companion.withError(errorCode, localizedMessage)
    }

    companion object {
        private const val TAG = "nf_social_playerByHandleRequest"
    }
}
