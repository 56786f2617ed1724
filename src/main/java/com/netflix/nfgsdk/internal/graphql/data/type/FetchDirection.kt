/*
 * Defines an object-type descriptor that implements the interface type held by ErrorType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchDirection {
  companion object {
    /**
     * Reading this field loads ErrorType's companion to get its interfaceType.
     */
    val pinotSmallSectionType: ObjectType = ObjectType.Builder("PinotSmallSectionTreatment")
        .interfaces(listOf(          ErrorType.interfaceType)).build()
  }
}
