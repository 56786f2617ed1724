/*
 * Describes the IrmaBoxshotWithReminderEntityTreatment object type and the four interfaces it
 * implements, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

object IrmaBoxshotWithReminderEntityTreatmentType {
  /**
   * The list is typed as InterfaceType, so each accessor here must yield an interface descriptor.
   */
  private val objectType: ObjectType = ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment").interfaces(listOf<InterfaceType>(CommandValue.CompositeMetrics.diff(),
      IrmaUnifiedEntityWrapper.set.CompositeMetrics(), Node.getMetric.set(), ZenvaDexWriteType.diff.putMetric())).build()

  fun type(): ObjectType = objectType
}
