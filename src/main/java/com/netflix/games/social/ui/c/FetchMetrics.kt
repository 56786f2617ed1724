package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * Runs the network request for the given operation and id.
 */
suspend fun fetchMetrics(
    operation: com.netflix.nfgsdk.internal.graphql.b.set,
    platformId: String
): NetflixResult<SocialOperationResult> {
    // Takes the same inputs as sendOperation but makes a different network call; the result is
    // returned unchanged.
    return com.netflix.games.social.network.toString(operation, platformId).set();
}
