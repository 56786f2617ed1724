/*
 * Declares the schema's DateTime custom scalar, mapped to kotlin.Any, and returns one shared
 * descriptor from both accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class DateTimeScalar {
    companion object {
        private val dateTimeScalarType: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")

        fun scalarType(): CustomScalarType = dateTimeScalarType

        fun type(): CustomScalarType = scalarType()
    }
}
