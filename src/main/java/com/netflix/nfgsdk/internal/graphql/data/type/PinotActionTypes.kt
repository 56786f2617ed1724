package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Members of the PinotAction union that no other file declares, under the names and accessors the union
// uses; like the other actions they implement PinotBaseAction and PinotTrackable.

class getDeviceOSVersion {
  companion object diff {
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()

    fun CompositeMetrics(): ObjectType = type
  }
}

class AccessApi {
  companion object CompositeMetrics {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()

    fun getMetric(): ObjectType = type
  }
}

class getCrashReporterConfig {
  companion object set {
    val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()

    fun putMetric(): ObjectType = type
  }
}

class Utilities {
  companion object diff {
    val type: ObjectType = ObjectType.Builder("AB74220_PinotEntityThumbRatingAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()

    fun getMetric(): ObjectType = type
  }
}
