/*
 * Describes the availability evidence container GraphQL interface as an Apollo InterfaceType,
 * built once; type() and getMetric() both return that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class OpenView {
    public companion object putMetric {
        private const val SCHEMA_TYPE_NAME: String = "PinotAvailabilityEvidenceContainer"

        private val evidenceContainerType: InterfaceType = InterfaceType.Builder(SCHEMA_TYPE_NAME).build()

        public fun type(): InterfaceType = evidenceContainerType
        fun getMetric(): InterfaceType = evidenceContainerType
    }
}
