package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/** The acknowledge outcome when the server recorded the acknowledgement. */
class UnrecoverableError {
  companion object putMetric {
    fun diff(): ObjectType = type
    val type: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationSuccess").build()
  }
}
