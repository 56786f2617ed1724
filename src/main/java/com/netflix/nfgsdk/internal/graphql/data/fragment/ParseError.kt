/*
 * Holds a page summary fragment with a required id, optional version, session and display strings,
 * an untyped expiresTime and optional tracking info. TrackingInfo always has a typename and a
 * request id, and its game fields sit in OnPinotGamesSdkPageTrackingInfo, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

public data class ParseError(
  public val expiresTime: Any?,
  public val id: String,
  public val version: String?,
  public val sessionId: String?,
  public val displayString: String?,
  public val trackingInfo: TrackingInfo?,
) : Fragment.Data {
  public override fun toString(): String =
      "PinotSectionListPageSummary(expiresTime=$expiresTime, id=$id, version=$version, sessionId=$sessionId, displayString=$displayString, trackingInfo=$trackingInfo)"

  public data class OnPinotGamesSdkPageTrackingInfo(
    public val gameId: String?,
    public val gameUnifiedEntityId: String?,
  )

  public data class TrackingInfo(
    public val __typename: String,
    public val requestId: String,
    public val onPinotGamesSdkPageTrackingInfo: OnPinotGamesSdkPageTrackingInfo?,
  )
}
