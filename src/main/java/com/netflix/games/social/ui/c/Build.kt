package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult

/**
 * Builds the result for the given string from this collector's state.
 */
suspend fun CompositeMetricsCollector.build(jsonString: String): NetflixResult<com.netflix.games.social.ui.models.diff> {
    // The result is built from this collector's state at call time; jsonString is applied last.
    var builder = com.netflix.games.social.c.setIsValid(
            diff,
            toString,
            isValid,
            equals
    );
    return builder.CompositeMetrics(jsonString);
}
