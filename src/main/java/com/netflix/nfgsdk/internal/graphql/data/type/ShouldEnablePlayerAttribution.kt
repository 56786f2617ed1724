/*
 * Builds the union descriptor NGPPlayerPrivacy_AddPlayerBlockOutcome once, when the companion
 * object initializes, from the type values of four other classes in the order listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class ShouldEnablePlayerAttribution {
    public companion object {
        private val type: UnionType = UnionType(
            name = "NGPPlayerPrivacy_AddPlayerBlockOutcome",
            SocialGetPresenceEnd.type,
            SocialNotificationPresented.type,
            SocialListFriendsStart.type,
            SocialPlayerCardPresented.type
        )

        /**
         * Every call returns that one cached UnionType.
         */
        @JvmStatic
        @JvmName("type")
        public fun asType(): UnionType = type
    }
}
