/*
 * Creates, on first companion access, one InterfaceType named "PinotContentMetadataContainer" with
 * no further settings; getMetric returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class checkDependencies {
  companion object set {
    private val type: InterfaceType = InterfaceType.Builder("PinotContentMetadataContainer").build()

    fun getMetric(): InterfaceType {
      return type
    }
  }
}
