/*
 * Holds a required unlockedAt and an optional markedReadAt, both untyped, with equality and
 * hashing over the two fields and a toString that places them between a decoded prefix and
 * separator.
 */
package app.graphql5

class ReadStatus(
  val unlockedAt: Any,
  val markedReadAt: Any?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReadStatus) return false

    if (unlockedAt != other.unlockedAt) return false
    if (markedReadAt != other.markedReadAt) return false

    return true
  }

  override fun hashCode(): Int {
    // unlockedAt is non-null, so its hash is used directly, while a null markedReadAt adds 0.
    var result = unlockedAt.hashCode()
    result = 31 * result + (markedReadAt?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(unlockedAt).append(toStringSeparator).append(markedReadAt).append(')').toString()

  companion object {
    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator: String = EncodedStringAdapter.decodeString("")
  }
}
