/*
 * Holds the Apollo interface descriptor NrtsBillboardHiddenItemEntity; putMetric on the getMetric
 * companion returns that same built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Navigate {
  companion object getMetric {
    val type: InterfaceType = InterfaceType.Builder("NrtsBillboardHiddenItemEntity").build()
    fun putMetric(): InterfaceType = type
  }
}
