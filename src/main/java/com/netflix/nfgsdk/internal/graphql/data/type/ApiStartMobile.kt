/*
 * Declares the GraphQL object type NGPPlayer_PreferredLanguageInvalidError with no interfaces,
 * built once in the companion and returned by both diff and invalidErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiStartMobile {


  companion object set {
    fun diff(): ObjectType = nGPPlayerPreferredLanguageInvalidError
    private val nGPPlayerPreferredLanguageInvalidError: ObjectType =
        ObjectType.Builder("NGPPlayer_PreferredLanguageInvalidError")
        .build()

    fun invalidErrorType(): ObjectType = nGPPlayerPreferredLanguageInvalidError
  }
}
