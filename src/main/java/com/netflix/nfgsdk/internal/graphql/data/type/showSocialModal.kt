/*
 * Builds the object type RevokePushConsentResponse once, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class showSocialModal {
  companion object {
    val type: ObjectType = ObjectType.Builder("RevokePushConsentResponse").build()
  }
}
