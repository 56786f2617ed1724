/*
 * Builds one ObjectType in the companion, with one interface from ErrorType.set.putMetric(), and
 * returns that same instance from objectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class onConfigChanged{
    companion object {
        private val type = ObjectType.Builder("PinotEclipseMediumGamesSectionTreatment")
            .interfaces(listOf(ErrorType.set.putMetric()))
            .build();
        val objectType get() = type;
    }
}
