/*
 * Exposes a schema descriptor for the NGPMessaging_FirebaseClientInfo object type, with no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseClientInfo {
    companion object {
        val type = ObjectType.Builder("NGPMessaging_FirebaseClientInfo").build()
    }
}
