/*
 * Builds one Apollo ObjectType named AcquisitionRecaptchaConfiguration, with no interfaces, at
 * object initialization; type() and Accessors.type() both return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AcquisitionRecaptchaConfigurationType {
  private val type: ObjectType = ObjectType.Builder("AcquisitionRecaptchaConfiguration").build()

  fun type(): ObjectType = type

  object Accessors {
    fun type(): ObjectType = AcquisitionRecaptchaConfigurationType.type()
  }
}
