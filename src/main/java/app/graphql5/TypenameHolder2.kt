/*
 * Wraps only a GraphQL typename string. It compares and hashes by that string alone and prints it
 * between a decoded prefix and ')'.
 */
package app.graphql5

class TypenameHolder2(
    val typename: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TypenameHolder2) return false
    if (typename != other.typename) return false
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix)
      .append(typename).append(')').toString()

  companion object {
    public lateinit var toStringPrefix: String

    public lateinit var typenameMessage: String

    // Decodes the strings held by this companion.
    public fun initStrings(initStrings: Boolean) {
      // With true, the inner call decodes both strings first and the outer call then decodes them
      // again.
      if (initStrings) {
        initStrings(false)
      }
      toStringPrefix = EncodedStringAdapter.decodeString("")
      typenameMessage = EncodedStringAdapter.decodeString("")
    }

    init {
      initStrings(false)
    }
  }
}
