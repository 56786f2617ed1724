/*
 * Describes the PinotReminderBillboardEntityTreatment object type, which implements seven
 * interfaces, as one descriptor built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object PinotReminderBillboardEntityTreatmentType {
  /**
   * All five interfaces of ab73761_PinotShortSynopsisBoxshotEntityTreatmentType also appear here,
   * plus two more.
   */
  private val objectType: ObjectType = ObjectType.Builder("PinotReminderBillboardEntityTreatment").interfaces(listOf<InterfaceType>(ZenvaDexRequestStatus.diff.diff(),
      ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(), PlayerStatus.set.CompositeMetrics(),
      checkDependencies.set.getMetric(), LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics())).build()

  fun type(): ObjectType = objectType
}
