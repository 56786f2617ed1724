/*
 * Describes the ContentAdvisory object type, which implements one interface, as a single
 * descriptor that type() returns each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ContentAdvisoryType {
  private val objectType: ObjectType = ObjectType.Builder("ContentAdvisory").interfaces(listOf(AdvisoryInterface.set.diff())).build()

  fun type(): ObjectType = objectType
}
