/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL object "NGPSignupRegistrationMode".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AlertPresented {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupRegistrationMode").build()
  }
}
