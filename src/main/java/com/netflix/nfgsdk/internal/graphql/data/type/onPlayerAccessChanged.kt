/*
 * Same interface triple as onNetflixUiShown but a different type name; the companion, named
 * CompositeMetrics, returns the one built instance from both getMetric() and objectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class onPlayerAccessChanged {
    companion object CompositeMetrics {
        fun getMetric(): ObjectType = type
        private val type = ObjectType.Builder("PinotNavigateToVerticalVideoFeedAction")
            .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric(),
              SubmitStatRecordResult.CompositeMetrics.getMetric()))
            .build();
        val objectType get() = type;
    }
}
