/*
 * Describes the slot-limit-exceeded error object type as an Apollo ObjectType, built once;
 * CompositeMetrics() and type() return the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NetflixUiEnd {
    public companion object getMetric {
        fun CompositeMetrics(): ObjectType = slotLimitExceededErrorType
        private const val SCHEMA_TYPE_NAME: String = "NGPProgress_SlotLimitExceededError"

        /**
         * The only interface attached is the one returned by
         * ErrorOutcomeInterface.getMetric.getMetric().
         */
        private val slotLimitExceededErrorType: ObjectType = ObjectType.Builder(SCHEMA_TYPE_NAME).interfaces(listOf(ErrorOutcomeInterface.getMetric.getMetric())).build()

        public fun type(): ObjectType = slotLimitExceededErrorType
    }
}
