/*
 * Builds the Apollo ObjectType FeatureConfigurationUnavailable once, without interfaces; type()
 * and Accessors.type() share it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object FeatureConfigurationUnavailableType {
  private val type: ObjectType = ObjectType.Builder("FeatureConfigurationUnavailable").build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = FeatureConfigurationUnavailableType.type()
  }
}
