/*
 * Builds "PinotAccessibilityEmptySectionTreatment" as an Apollo object type, once on first access,
 * implementing the same ErrorType interface descriptor as ProfileResult.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public object RegisterForPushNotifications {
  private val type: ObjectType = ObjectType.Builder("PinotAccessibilityEmptySectionTreatment")
      .interfaces(listOf(ErrorType.set.putMetric())).build()

  public fun objectType(): ObjectType = type

  public object Accessor {
    public fun objectType(): ObjectType = RegisterForPushNotifications.objectType()
  }
}
