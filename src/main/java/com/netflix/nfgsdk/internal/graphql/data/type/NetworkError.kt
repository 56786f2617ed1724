/*
 * Describes the alert dialog action GraphQL interface as an Apollo InterfaceType, built once;
 * type() and getMetric() both return that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NetworkError {
    public companion object CompositeMetrics {
        private const val SCHEMA_TYPE_NAME: String = "AlertDialogAction"

        private val alertDialogActionType: InterfaceType = InterfaceType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): InterfaceType = alertDialogActionType
        fun getMetric(): InterfaceType = alertDialogActionType
    }
}
