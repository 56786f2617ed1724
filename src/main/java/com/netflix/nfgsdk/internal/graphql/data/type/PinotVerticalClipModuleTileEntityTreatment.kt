/*
 * Object type whose GraphQL name carries an AB74427_ prefix that the class name lacks, and it
 * implements two interfaces from other companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotVerticalClipModuleTileEntityTreatment {
	companion object {
		val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment").interfaces(listOf(ZenvaDexWriteType.diff.putMetric(), ShareModalConfig.putMetric.CompositeMetrics())).build()
	}
}
