/*
 * Holds one consent entry: its key, whether it is required, an optional label and whether it
 * starts checked. ConsentFieldsAdapters reads and writes it as JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class ConsentFields(
    val consentKey: String,
    val required: Boolean,
    val label: Label?,
    val isPreChecked: Boolean,
) : Fragment.Data {
    fun putMetric() = consentKey
    fun set() = required
    fun getMetric() = label
    fun CompositeMetrics() = isPreChecked

    data class Label(
        val __typename: String,
        val locValue: readFieldAsS,
    ) {
        fun CompositeMetrics() = locValue

        companion object {
            const val VERSION = 0
        }
    }

    companion object {
        private var VERSION: Int = 0
    }
}
