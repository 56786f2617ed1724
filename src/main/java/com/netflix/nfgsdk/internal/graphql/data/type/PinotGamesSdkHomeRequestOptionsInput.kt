/*
 * Carries the options for a home request input: a required, non-null path and a pageCapabilities
 * value. pageCapabilities has no default and must be passed explicitly, though it may be
 * Optional.Absent. Both fields decide equality and the hash, combined as pageCapabilities * 31 +
 * path.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE", "ClassName")
class PinotGamesSdkHomeRequestOptionsInput(
  val pageCapabilities: Optional<NavigationLevelCollectornavigationLevels1>,
  val path: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkHomeRequestOptionsInput) return false
    if (pageCapabilities != other.pageCapabilities) return false
    if (path != other.path) return false
    return true
  }

  override fun hashCode(): Int {
    return pageCapabilities.hashCode() * 31 + path.hashCode()
  }

  override fun toString(): String {
    return "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"
  }
}
