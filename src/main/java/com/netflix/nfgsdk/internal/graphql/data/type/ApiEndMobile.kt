/*
 * Holds the Apollo ObjectType for "NGPPlayer_HandleSuggestionsPoolExhaustedError"; putMetric()
 * returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
  companion object set {
    fun putMetric(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError").build()
  }
}
