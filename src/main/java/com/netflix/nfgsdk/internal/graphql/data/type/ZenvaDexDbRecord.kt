/*
 * Declares the GraphQL object type PinotBannerWithTrailerEntityTreatment, which implements two
 * interfaces, from ZenvaDexWriteType and ShareModalConfig; putMetric and bannerType both return
 * the one built instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ZenvaDexDbRecord {


  companion object set {
    fun putMetric(): ObjectType = pinotBannerWithTrailerEntityTreatment
    private val pinotBannerWithTrailerEntityTreatment: ObjectType =
        ObjectType.Builder("PinotBannerWithTrailerEntityTreatment")
        .interfaces(listOf(ZenvaDexWriteType.interfaceType(),
                ShareModalConfig.type)) .build()

    fun bannerType(): ObjectType = pinotBannerWithTrailerEntityTreatment
  }
}
