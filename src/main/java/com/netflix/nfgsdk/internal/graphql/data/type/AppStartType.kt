/*
 * Declares the GraphQL object type IrmaRankedBoxshotEntityTreatment, which implements four
 * interfaces taken from other companions; one instance, built when this companion initializes, is
 * returned by both set and boxshotType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStartType {


  companion object set {
    fun set(): ObjectType = irmaRankedBoxshotEntityTreatment
    private val irmaRankedBoxshotEntityTreatment: ObjectType =
        ObjectType.Builder("IrmaRankedBoxshotEntityTreatment")
        .interfaces(listOf(CommandValue.interfaceType(),
                IrmaUnifiedEntityWrapper.type , Node.type,
                ZenvaDexWriteType.interfaceType())) .build()

    fun boxshotType(): ObjectType = irmaRankedBoxshotEntityTreatment
  }
}
