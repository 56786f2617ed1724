/*
 * Defines the NGPMessaging_FirebaseConfigOutcome union from FirebaseConfig's type plus the object
 * type from PlayerStateEvent.CompositeMetrics.getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class FirebaseConfigOutcome {
    companion object {
        val type = UnionType(
            "NGPMessaging_FirebaseConfigOutcome", FirebaseConfig.type,
            PlayerStateEvent.CompositeMetrics.getMetric()
        )
    }
}
