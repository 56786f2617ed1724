/*
 * Holds one object-type descriptor with no interfaces and no accessor function.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessCheckEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_Snapshot").build()
  }
}
