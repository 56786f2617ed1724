/*
 * Represents an input with optional id and handle strings, compared and hashed field by field;
 * either may stay Absent, which compares unequal to a supplied value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

class PreferredLanguageResetCached(
  public val id: Optional<String> = Optional.Absent,
  public val handle: Optional<String> = Optional.Absent
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreferredLanguageResetCached) return false
    if (id != other.id) return false
    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Order matters: swapping the id and handle values changes the hash, because only the first is
    // multiplied by 31.
    result = 31 * result + handle.hashCode()
    return result
  }

  override fun toString(): String = "NGPPlayerInput(id=$id, handle=$handle)"
}
