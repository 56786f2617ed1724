/*
 * Keeps one Apollo interface-type descriptor named "NGPEnforcement" in a companion field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Esn {
  companion object {
    val enforcementType: InterfaceType = InterfaceType.Builder("NGPEnforcement").build()
  }
}
