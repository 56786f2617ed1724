/*
 * Declares the GraphQL interface PinotBaseAction, which extends the interface returned by
 * Trackable.getMetric(); both accessors return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AppStateType {


  companion object set {
    private val pinotBaseAction: InterfaceType = InterfaceType.Builder("PinotBaseAction")
        .interfaces(listOf(Trackable.getMetric())) .build()

    fun pinotBaseActionType(): InterfaceType = pinotBaseAction
    fun getMetric(): InterfaceType = pinotBaseAction
  }
}
