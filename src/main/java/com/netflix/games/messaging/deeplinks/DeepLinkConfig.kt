package com.netflix.games.messaging.deeplinks

/**
 * Used during configuration of a deep link
 *
 * Additional context/configuration for a deep link.
 *
 * @property payload arbitrary byte data included in the deep link
 */
public data class DeepLinkConfig internal constructor(
  public val payload: ByteArray?,
) {

  /**
   * Payload bytes are compared by content, since ByteArray equality is by reference; two null
   * payloads are equal.
   */
  override fun equals(
    other: Any?
  ): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DeepLinkConfig

    if (!payload.contentEquals(other.payload)) return false

    return true
  }

  /**
   * Content hash keeps this consistent with equals; a null payload hashes to 0.
   */
  override fun hashCode(): Int {
    return payload.contentHashCode()
  }
}
