/*
 * Defines the NGPPlayerPrivacy_UpdatePrivacySettingOutcome union over two object types supplied by
 * the SummarizeSocialDB and SocialPresenceUpdated companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class PrivacySettingOutcome {
    companion object {
        val type = UnionType(
            "NGPPlayerPrivacy_UpdatePrivacySettingOutcome", SummarizeSocialDB.putMetric.CompositeMetrics(),
            SocialPresenceUpdated.set.set()
        )
    }
}
