/*
 * Builds one ObjectType with three interfaces, in fixed order, from the companions of
 * AppStateType, Trackable and SubmitStatRecordResult; getMetric() and objectType share it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class onNetflixUiShown{
    companion object set {
        fun getMetric(): ObjectType = type
        private val type = ObjectType.Builder("PinotNavigateToGameUpdateAction")
            .interfaces(listOf(AppStateType.set.getMetric(), Trackable.set.getMetric(),
              SubmitStatRecordResult.CompositeMetrics.getMetric()))
            .build();
        val objectType get() = type;
    }
}
