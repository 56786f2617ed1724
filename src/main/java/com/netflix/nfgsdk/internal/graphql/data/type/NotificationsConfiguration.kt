/*
 * Exposes a schema descriptor for the NGPMessaging_NotificationsConfiguration object type, built
 * without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationsConfiguration {
    companion object {
        val type = ObjectType.Builder("NGPMessaging_NotificationsConfiguration").build()
    }
}
