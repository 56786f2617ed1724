/*
 * Defines a GraphQL union whose possible types are the object types from CreateDeepLinkStart and
 * CreateDeepLinkEnd, plus the type returned by ApiStartMobile.invalidErrorType().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class CurrentProfileGetError {
  public companion object {
    public val type: UnionType = UnionType("NGPPlayer_SavePreferredLanguageOutcome",
        CreateDeepLinkStart.type, CreateDeepLinkEnd.type, ApiStartMobile.invalidErrorType())
  }
}
