/*
 * Holds a single ObjectType for the GraphQL type AcquisitionTextInputConfiguration. It is built
 * once when the companion object initializes, and type() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class AcquisitionTextInputConfiguration {
  companion object {
    private val type: ObjectType = ObjectType.Builder("AcquisitionTextInputConfiguration").build()

    fun type(): ObjectType {
      return type
    }
  }
}
