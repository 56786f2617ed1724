/*
 * Wraps one optional vertical artwork image reference. Equality and hash are taken from that
 * reference, and the text form is built from a decoded prefix.
 */
package app.graphql5

class VerticalArtworkHolder2(
    val verticalArtwork: ImageRef?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerticalArtworkHolder2) return false
    if (verticalArtwork != other.verticalArtwork) return false
    return true
  }

  override fun hashCode(): Int {
    // A null artwork hashes to 0, so every empty holder equals and hashes like every other empty
    // holder.
    var result = verticalArtwork?.hashCode() ?: 0
    return result
  }

  /**
   * A null artwork prints as the text null, followed by ')'.
   */
  override fun toString(): String = StringBuilder(toStringPrefix)
      .append(verticalArtwork).append(')').toString()

  companion object {
    public lateinit var toStringPrefix: String

    // Decodes the strings held by this companion.
    public fun initStrings(initStrings: Boolean) {
      if (initStrings) {
        initStrings(false)
      }
      toStringPrefix = EncodedStringAdapter.decodeString("")
    }

    init {
      initStrings(false)
    }
  }
}
