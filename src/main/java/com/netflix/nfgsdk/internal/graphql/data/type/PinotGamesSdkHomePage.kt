/*
 * Builds the GraphQL union PinotGamesSdkHomePage from the member types returned by
 * getDeepLinkContext.set.getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PinotGamesSdkHomePage {
	companion object {
		val type: UnionType = UnionType("PinotGamesSdkHomePage", getDeepLinkContext.set.getMetric())
	}
}
