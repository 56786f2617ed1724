/*
 * Holds the NGPMessaging_FirebaseConfig object type descriptor, which FirebaseConfigOutcome lists
 * as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseConfig {
    companion object {
        val type = ObjectType.Builder("NGPMessaging_FirebaseConfig").build()
    }
}
