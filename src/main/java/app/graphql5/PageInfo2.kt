/*
 * Holds a hasNextPage flag and an optional end cursor; toString appends the decoded prefix, the
 * flag and a separator, then hands the builder, endCursor and ')' to ToStringHelper.appendTo for
 * the result.
 */
package app.graphql5

import b.ToStringHelper

data class PageInfo2(
  val hasNextPage: Boolean,
  val endCursor: String?,
) {
  override fun toString(): String = ToStringHelper.appendTo(StringBuilder().append(toStringPrefix).append(hasNextPage).append(toStringSeparator), endCursor, ')')


  companion object {
    private lateinit var toStringSeparator: kotlin.String
    private lateinit var toStringPrefix: kotlin.String

    // Decodes the text pieces used by toString
    @JvmStatic
    fun initStrings(isInitializing: Boolean = false) {
      if (isInitializing) initStrings()
      toStringSeparator = EncodedStringAdapter.decodeString("")
      toStringPrefix = EncodedStringAdapter.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
