/*
 * Builds "PinotProfileSectionTreatment" as an Apollo object type implementing one interface
 * descriptor taken from ErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object ProfileResult {
  /**
   * RegisterForPushNotifications lists this same ErrorType descriptor, so both types share the
   * interface.
   */
  private val type: ObjectType = ObjectType.Builder("PinotProfileSectionTreatment")
      .interfaces(listOf(ErrorType.set.putMetric()))
      .build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = ProfileResult.objectType()
  }
}
