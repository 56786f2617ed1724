/*
 * Describes the GraphQL object type IrmaTitleCardWithCharacterEntityTreatment. The companion
 * builds one ObjectType at initialisation and returns it from type(); the shared reference
 * instance forwards to the same method.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTitleCardWithCharacterEntityTreatment(
) {
  class Reference(
  ) {
    fun type(): ObjectType = IrmaTitleCardWithCharacterEntityTreatment.type()}

  companion object {
    val reference: Reference = Reference()

    /**
     * Same four interfaces as IrmaBannerWithTrailerEntityTreatment, in the same order.
     */
    private val type: ObjectType = ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment").interfaces(listOf(CommandValue.CompositeMetrics.diff(), IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric())
      ).build()

    fun type(): ObjectType = type
  }
}
