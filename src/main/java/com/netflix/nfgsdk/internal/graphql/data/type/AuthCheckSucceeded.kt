/*
 * Declares the GraphQL object type NGPPlayer_ResetPreferredLanguageError with no interfaces;
 * getMetric and errorType both return the single instance built at companion initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckSucceeded {


  companion object putMetric {
    fun getMetric(): ObjectType = nGPPlayerResetPreferredLanguageError
    private val nGPPlayerResetPreferredLanguageError: ObjectType =
        ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError")
        .build()

    fun errorType(): ObjectType = nGPPlayerResetPreferredLanguageError
  }
}
