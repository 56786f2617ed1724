/*
 * Pairs a __typename with a required PagedItems connection and gives the pair value-based equals,
 * hashCode and toString. The text pieces that toString appends are lateinit companion fields, set
 * by initConstants when the companion is initialized.
 */
package app.graphql5

public class ConnectionWrapper(
  public val __typename: String,
  public val pinotEntityConnection: PagedItems,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectionWrapper) return false

    if (__typename != other.__typename) return false
    if (pinotEntityConnection != other.pinotEntityConnection) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Neither property is nullable, so both hash directly: with typename hash h and connection
    // hash c the result is 31 * h + c.
    result = 31 * result + pinotEntityConnection.hashCode()
    return result
  }

  override fun toString(): String = buildString {
    append(prefixText)
    append(__typename)
    append(entityConnectionSeparatorText)
    append(pinotEntityConnection)
    append(')')
  }

  public companion object {
    private lateinit var typenameMessage: String

    private lateinit var entityConnectionMessage: String

    private lateinit var entityConnectionSeparatorText: String

    private lateinit var prefixText: String

    init {
      initConstants(false)
    }

    /**
     * Passing true runs the false path first and then assigns the same fields again, so either
     * flag leaves identical values.
     */
    @JvmStatic
    public fun initConstants(_unused: Boolean) {
      if (_unused) {
        initConstants(false)
      }
      typenameMessage = EncodedStringAdapter.decodeString("")
      entityConnectionMessage = EncodedStringAdapter.decodeString("")
      entityConnectionSeparatorText = EncodedStringAdapter.decodeString("")
      prefixText = EncodedStringAdapter.decodeString("")
    }
  }
}
