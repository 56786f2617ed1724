/*
 * Holds four optional version fields as a value object; equals, hashCode and toString all walk the
 * fields in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class onBlockRemoved(
  val appVersion: Optional<String?> = Optional.Absent,
  val appVersionState: Optional<AppVersionState?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val sdkVersion: Optional<String?> = Optional.Absent
) {
  /**
   * Each field is compared as an Optional, so Absent and Present(null) are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onBlockRemoved) return false
    if (appVersion != other.appVersion) return false
    if (appVersionState != other.appVersionState) return false
    if (osVersion != other.osVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier fold: if appVersion hashed to 1 and the rest to 0, the result would
    // be 31^3 = 29791; overflow wraps.
    var result = appVersion.hashCode()
    result = 31 * result + appVersionState.hashCode()
    result = 31 * result + osVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    return result
  }

  override fun toString(): String =
      "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
