/*
 * Sends an operation for the given platform id through the network layer and returns its result.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Sends operation.
 */
suspend fun sendOperation(
    operation: com.netflix.nfgsdk.internal.graphql.b.set,
    platformId: String
): NetflixResult<SocialOperationResult> {
    // The network result is passed back without being inspected or mapped.
    return com.netflix.games.social.network.CompositeMetrics(operation, platformId).putMetric()
}
