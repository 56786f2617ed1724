@file:JvmName("putMetric")

package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

// Falls back to CompositeMetrics when the map is missing or has no entry for the action.
fun ImmutableMap<SocialAction, diff<Unit>>?.diff(action: SocialAction): diff<Unit> {
    val value = this?.get(action)
    return value ?: diff.CompositeMetrics
}

// True unless some action is in the getMetric state.
fun ImmutableMap<SocialAction, diff<Unit>>?.putMetric(): Boolean {
    // A null map and an empty map both contain no such action, so both return true.
    return this?.values?.none { it is diff.getMetric } ?: true
}

// True unless some action is in the set state.
fun ImmutableMap<SocialAction, diff<Unit>>?.set(): Boolean {
    // Matches by equality, unlike the type check used for getMetric above.
    return this?.values?.none { it == diff.set } ?: true
}
