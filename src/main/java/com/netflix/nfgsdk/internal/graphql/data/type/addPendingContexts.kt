/*
 * Holds a required Int gameId and three Optional values, each returned unchanged by an accessor:
 * set gives gameId, diff gives appVersion, CompositeMetrics gives sdkVersion and putMetric gives
 * metadata.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * No parameter has a default, so callers must pass all four and use Optional.Absent to leave one
 * out.
 */
class addPendingContexts(
  private val gameId: Int,
  private val appVersion: Optional<String>,
  private val sdkVersion: Optional<String>,
  private val metadata: Optional<List<PlayerSupportUrlMetadata>>
) {
  fun CompositeMetrics(): Optional<String> {
    return sdkVersion
  }

  fun diff(): Optional<String> {
    return appVersion
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is addPendingContexts) return false

    if (gameId != other.gameId) return false
    if (appVersion != other.appVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Fields are combined left to right with a multiplier of 31. For gameId 7 the result starts at
   * 7, since an Int hashes to itself, then becomes 217 plus appVersion's hash, and so on.
   */
  override fun hashCode(): Int {
    var result = gameId.hashCode()
    result = 31 * result + appVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    result = 31 * result + metadata.hashCode()
    return result
  }

  fun putMetric(): Optional<List<PlayerSupportUrlMetadata>> {
    return metadata
  }

  fun set(): Int {
    return gameId
  }

  override fun toString(): String {
    return "GrowthPlayerSupportUrlInput(gameId=$gameId, appVersion=$appVersion, sdkVersion=$sdkVersion, metadata=$metadata)"
  }
}
