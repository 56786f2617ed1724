/*
 * Holds one cursor with an optional AppIconEntity node and compares instances by value. Its
 * companion fills the strings that toString uses when the companion is first loaded.
 */
package app.graphql5

class Edge(
  val cursor: String,
  val node: AppIconEntity?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Edge) return false
    if (cursor != other.cursor) return false
    if (node != other.node) return false

    return true
  }

  override fun hashCode(): Int {
    var result = cursor.hashCode()
    // A null node adds 0, so with cursor hash h and no node the result is 31 * h.
    result = 31 * result + (node?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      StringBuilder(toStringStart).append(cursor).append(toStringSeparator).append(node).append(')')
      .toString()

  companion object {
    /**
     * Separates attributes in the `toString()` output.
     */
    internal lateinit var toStringSeparator: String

    /**
     * Parameter name of constructor property [cursor].
     */
    internal lateinit var cursorParamName: String

    /**
     * Start of the `toString()` result.
     */
    internal lateinit var toStringStart: String

    init {
      initStrings()
    }

    /**
     * Initializes static constants.
     */
    @JvmStatic
    fun initStrings(feature: Boolean = false): Unit {
      // With true, the call first recurses once with false and then assigns the three fields again
      // here.
      if (feature) {
        initStrings(false)
      }
      toStringSeparator = decodeString(str = "")
      cursorParamName = decodeString(str = "")
      toStringStart = decodeString(str = "")
    }
  }
}
