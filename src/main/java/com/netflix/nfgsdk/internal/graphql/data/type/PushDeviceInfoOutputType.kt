/*
 * Describes the PushDeviceInfoOutput object type, with no interfaces, as one instance returned by
 * type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PushDeviceInfoOutputType {
  private val objectType: ObjectType = ObjectType.Builder("PushDeviceInfoOutput").build()

  fun type(): ObjectType = objectType
}
