/*
 * Holds a page's end cursor and next/previous flags; toString joins decoded prefix and separator
 * pieces around the three values and closes with ')'.
 */
package app.graphql5

data class CursorPageInfo(
  val endCursor: String?,
  val hasNextPage: Boolean,
  val hasPreviousPage: Boolean,
) {
  override fun toString(): String = StringBuilder()
    .append(toStringPrefix).append(endCursor)
    .append(toStringSeparator1).append(hasNextPage)
    .append(toStringSeparator2).append(hasPreviousPage)
    .append(')').toString()


  companion object {
    private lateinit var toStringSeparator1: kotlin.String
    private lateinit var toStringSeparator2: kotlin.String
    private lateinit var toStringPrefix: kotlin.String

    // Decodes the text pieces used by toString
    @JvmStatic
    fun initStrings(isInitializing: Boolean = false) {
      if (isInitializing) initStrings()
      toStringSeparator1 = EncodedStringAdapter.decodeString("")
      toStringPrefix = EncodedStringAdapter.decodeString("")
      toStringSeparator2 = EncodedStringAdapter.decodeString("")
    }
    // Decoding here, when the companion is initialized, sets the lateinit fields before toString
    // reads them; reading an unset one would throw UninitializedPropertyAccessException.
    init {
      initStrings(false)
    }
  }
}
