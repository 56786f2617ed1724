package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Members of the PinotAction union that no other file declares; like the other actions they implement
// PinotBaseAction and PinotTrackable.

class PinotEntityAddToListActionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEntityAddToListAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()
  }
}

class PinotNavigateToAppStoreActionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotNavigateToAppStoreAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()
  }
}

class PinotGetMobileAppActionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotGetMobileAppAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()
  }
}

class AB74220_PinotEntityThumbRatingActionType {
  companion object {
    val type: ObjectType = ObjectType.Builder("AB74220_PinotEntityThumbRatingAction")
        .interfaces(listOf(AppStateType.getMetric(), Trackable.type)).build()
  }
}
