/*
 * Carries a guestPlayerId input value, with equality and hashing based only on that id, and a
 * toString labelled "NGPPlayer_ClaimGuestInput".
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class AchievementNotificationShown(val guestPlayerId: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AchievementNotificationShown) {
      return false
    }
    if (guestPlayerId != other.guestPlayerId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = guestPlayerId.hashCode()

  override fun toString(): String = "NGPPlayer_ClaimGuestInput(guestPlayerId=$guestPlayerId)"
}
