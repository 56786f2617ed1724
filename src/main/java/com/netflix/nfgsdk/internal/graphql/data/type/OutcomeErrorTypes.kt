/*
 * Holds six classes, each with a companion object that builds an ObjectType from a type name
 * alone, with no interfaces. Each companion's accessor returns that same stored instance, so
 * callers that use the accessor and callers that read type directly get identical objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Outcome members that the program reads by __typename (possibleTypes, on<Type> fields) and no other file
// declares, under the names and accessors their callers use.

class getControllerNbr {
  companion object diff {
    /**
     * The type is built once, when the companion is first initialized.
     */
    val type: ObjectType = ObjectType.Builder("NGPProfileSwitchFailure").build()

    fun putMetric(): ObjectType = type
  }
}

class SocialPresenceUpdated {
  companion object set {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()

    fun set(): ObjectType = type
  }
}

class AchievementErrorBase {
  companion object getMetric {
    val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()

    fun set(): ObjectType = type
  }
}

class SocialEventHandler {
  companion object diff {
    val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()

    fun CompositeMetrics(): ObjectType = type
  }
}

class SocialDao {
  companion object diff {
    val type: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()

    fun CompositeMetrics(): ObjectType = type
  }
}

class DeviceLocale {
  companion object CompositeMetrics {
    val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess").build()

    fun putMetric(): ObjectType = type
  }
}
