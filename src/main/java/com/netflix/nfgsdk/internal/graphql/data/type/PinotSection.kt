/*
 * Declares the GraphQL union PinotSection as a single companion value, built once when the
 * companion is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotSection {
    companion object {
        /**
         * The first argument is the union's schema name and each of the twelve following arguments
         * is one possible member object type, so a member type missing here is absent from this
         * union's possible types.
         */
        val type: UnionType = UnionType(
            "PinotSection",
            AchievementDatabase_Impl.set.CompositeMetrics(),
            StatsDatabase_Impl.CompositeMetrics.CompositeMetrics(),
            ErrorCodesGuestMode.putMetric.getMetric(),
            DeepLinksApi.set.set(),
            leaveBreadcrumb.getMetric.set(),
            CrashReportingExtendedApi.getMetric.putMetric(),
            component3.putMetric.set(),
            PlayerAccessInfo.getMetric.CompositeMetrics(),
            ProfilesApi.CompositeMetrics.getMetric(),
            onPlayerTransfer.diff.diff(),
            getSnapshot.set.set(),
            copyArrayInto.putMetric.CompositeMetrics()
        )
    }
}
