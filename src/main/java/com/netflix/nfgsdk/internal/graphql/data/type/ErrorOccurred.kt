/*
 * Holds a single Apollo object-type descriptor named "NGPLinks_GetLinkContextSuccess", built once
 * when the companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ErrorOccurred {
  companion object {
    val objectType: ObjectType = ObjectType.Builder("NGPLinks_GetLinkContextSuccess").build()
  }
}
