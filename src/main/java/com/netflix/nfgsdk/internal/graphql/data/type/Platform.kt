/*
 * Holds a single object-type descriptor with no interfaces and no accessor function.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Platform {
  companion object {
    val type: ObjectType = ObjectType.Builder("GrowthSupportUrl").build()
  }
}
