/*
 * Input wrapper with one optional base field, which is left out of the request while Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

data class NavigationLevelCollectornavigationLevels1(
  val base: Optional<onEndSession> = Optional.Absent
) {
  /**
   * Prints PinotCapabilitiesGamesSdkHomePageInput rather than the class name, followed by base's
   * own text.
   */
  override fun toString(): String = "PinotCapabilitiesGamesSdkHomePageInput(base=" + base + ")"
}
