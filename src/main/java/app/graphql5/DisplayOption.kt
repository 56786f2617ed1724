/*
 * Value holder for an id, a display name and a displayable flag, any of which may be null. equals
 * and hashCode compare all three fields, and toString prints them between a decoded prefix and
 * separators.
 */
package app.graphql5

class DisplayOption(
  val id: Int?,
  val displayName: String?,
  val isDisplayable: Boolean?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DisplayOption) return false

    if (id != other.id) return false
    if (displayName != other.displayName) return false
    if (isDisplayable != other.isDisplayable) return false

    return true
  }

  override fun hashCode(): Int {
    // Each null field adds 0 to the 31-based mix, so an instance whose fields are all null hashes
    // to 0.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (displayName?.hashCode() ?: 0)
    result = 31 * result + (isDisplayable?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(id).append(toStringSeparator1).append(displayName).append(toStringSeparator2).append(isDisplayable).append(')').toString()

  companion object {
    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator1: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator2: String = EncodedStringAdapter.decodeString("")
  }
}
