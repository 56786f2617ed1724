/*
 * Pairs a key and a value, both Apollo Optionals that default to Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

public data class LocalNotificationScheduled(
  public val key: Optional<String> = Optional.Absent,
  public val `value`: Optional<String> = Optional.Absent,
) {
  /**
   * Prints the schema type name, not the class name.
   */
  override fun toString(): String =
      "NGPInGameConfigCustomContextKeyValuePair(key=" + key + ", value=" + value + ")"
}
