/*
 * Builds one Apollo ObjectType named AcquisitionLoginConfiguration, with no interfaces, when the
 * object initializes; type() and Accessors.type() return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AcquisitionLoginConfigurationType {
  private val type: ObjectType = ObjectType.Builder("AcquisitionLoginConfiguration").build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = AcquisitionLoginConfigurationType.type()
  }
}
