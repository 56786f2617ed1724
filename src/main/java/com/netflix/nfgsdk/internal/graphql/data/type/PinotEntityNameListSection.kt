/*
 * Creates, once in the companion, the ObjectType for PinotEntityNameListSection. It declares two
 * interfaces in list order, from Node.getMetric.set() and getApplicationVersion.putMetric.set().
 * type() hands out that shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotEntityNameListSection {
  companion object {
    private val type: ObjectType = ObjectType.Builder("PinotEntityNameListSection")
        .interfaces(listOf(Node.getMetric.set(), getApplicationVersion.putMetric.set())).build()

    fun type(): ObjectType {
      return type
    }
  }
}
