/*
 * Schema descriptor for the Account object type, built once with a single interface and returned
 * by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Account {
  companion object {
    private val value: ObjectType = ObjectType.Builder("Account").interfaces(listOf(Node.getMetric.set())).build()

    fun type() = value
  }
}
