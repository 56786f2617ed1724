/*
 * Describes the GraphQL object type NGPPlayerPrivacy_UpdatePrivacySettingSuccess for Apollo, with
 * no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class SummarizeSocialDB {
  public companion object putMetric {
    /**
     * Returns the shared type instance.
     */
    fun CompositeMetrics(): ObjectType = type
    public val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").build()
  }
}
