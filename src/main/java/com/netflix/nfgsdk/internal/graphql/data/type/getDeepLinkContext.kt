/*
 * Builds the Apollo ObjectType for PinotDefaultGamesSdkPage once, and getMetric() returns that
 * same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The page the PinotGamesSdkHomePage union holds.
 */
class getDeepLinkContext {
  companion object set {
    val type: ObjectType = ObjectType.Builder("PinotDefaultGamesSdkPage").build()

    fun getMetric(): ObjectType = type
  }
}
