package com.netflix.games.messaging.deeplinks

import com.netflix.games.player.profiles.Profile

/**
 * Context received through a deep link
 *
 * @property payload arbitrary byte data included in the deep link
 * @property sendingPlayer profile of the player who sent the deep link, if known
 */
public data class DeepLinkContext internal constructor(
  val payload: ByteArray?,
  val sendingPlayer: Profile?
) {
  /**
   * Payload bytes compare by content rather than reference; sendingPlayer uses its own equals, and
   * null matches null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DeepLinkContext

    if (!payload.contentEquals(other.payload)) return false
    return sendingPlayer == other.sendingPlayer
  }

  override fun hashCode(): Int {
    var result = payload.contentHashCode()
    // Standard 31-multiplier combination; a null player contributes 0.
    result = 31 * result + (sendingPlayer?.hashCode() ?: 0)
    return result
  }
}
