/*
 * Fragment data whose optional entities hold a required __typename and a required
 * pinotEntityConnection of type DeviceBatteryMetrics.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotGallerySection(
  val entities: Entities?
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: DeviceBatteryMetrics
  ) {
    companion object {
      const val FIELD_COUNT = 8

    }
  }
}
