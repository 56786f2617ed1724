/*
 * Exposes the NGPMessaging_FirebaseProjectInfo object type descriptor, built with no interfaces
 * declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FirebaseProjectInfo {
    companion object {
        val type = ObjectType.Builder("NGPMessaging_FirebaseProjectInfo").build()
    }
}
