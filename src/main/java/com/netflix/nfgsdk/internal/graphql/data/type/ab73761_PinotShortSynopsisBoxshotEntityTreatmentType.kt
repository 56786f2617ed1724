/*
 * Describes the ab73761_PinotShortSynopsisBoxshotEntityTreatment object type, which implements
 * five interfaces, as one descriptor returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object ab73761_PinotShortSynopsisBoxshotEntityTreatmentType {
  /**
   * The ZenvaDexWriteType.diff.putMetric() entry is shared with
   * IrmaBoxshotWithReminderEntityTreatmentType and PinotReminderBillboardEntityTreatmentType.
   */
  private val objectType: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment").interfaces(listOf<InterfaceType>(ZenvaDexWriteType.diff.putMetric(), PlayerStatus.set.CompositeMetrics(),
      checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())).build()

  fun type(): ObjectType = objectType
}
