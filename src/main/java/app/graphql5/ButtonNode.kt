/*
 * Immutable holder pairing a type name with a TwoFieldData value, where equality, hashing and the
 * text form all depend on just those two fields.
 */
package app.graphql5

class ButtonNode(
  val __typename: String,
  val pinotButton: TwoFieldData,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonNode) return false

    if (__typename != other.__typename) return false
    if (pinotButton != other.pinotButton) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // The usual 31-multiplier mix over both fields means equal instances always hash alike,
    // because equals compares exactly the same two fields.
    result = 31 * result + pinotButton.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(pinotButton).append(')').toString()

  companion object {
    private val toStringSeparator: String = EncodedStringAdapter.decodeString("")

    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")
  }
}
