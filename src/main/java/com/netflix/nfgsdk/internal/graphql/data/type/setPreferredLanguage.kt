/*
 * Builds the object type PinotResumeGameAction once, with two interfaces, and diff returns that
 * same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class setPreferredLanguage {
  companion object putMetric {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("PinotResumeGameAction").interfaces(listOf(AppStateType.getMetric(),
        Trackable.getMetric())).build()
  }
}
