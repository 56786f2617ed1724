/*
 * Schema descriptor for the TestAllocation object type, built without interfaces and returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class TestAllocation {
  companion object {
    private val value: ObjectType = ObjectType.Builder("TestAllocation").build()

    fun type() = value
  }
}
