/*
 * Declares the object type PinotStandardEducationEntityTreatment for Apollo, built once in its
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardEducationEntityTreatment {
  public companion object {
    /**
     * The type implements four interfaces, reached through ZenvaDexWriteType, NotificationSource,
     * LocationCompanion and ShareModalConfig.
     */
    public val type: ObjectType =
        ObjectType.Builder("PinotStandardEducationEntityTreatment")
            .interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), NotificationSource.set.set(),
                LocationCompanion.putMetric.diff(), ShareModalConfig.putMetric.CompositeMetrics()))
            .build()
  }
}
