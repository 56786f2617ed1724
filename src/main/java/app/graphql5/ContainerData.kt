/*
 * Holds a typename and an optional KeyedCount as Apollo fragment data; toString joins the typename
 * and fragment using text pieces the companion object decodes once.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class ContainerData(
  val typename: String,
  val fragment: KeyedCount?,
) : Fragment.Data {
  override fun toString(): String = StringBuilder().append(toStringPrefix).append(typename).append(toStringSeparator).append(fragment).append(')').toString()


  companion object {
    private lateinit var toStringSeparator: kotlin.String
    private lateinit var nullCheckMessageA: kotlin.String
    private lateinit var toStringPrefix: kotlin.String

    // Decodes the text pieces used by toString
    @JvmStatic
    fun initStrings(isInitializing: Boolean = false) {
      // Passing true first runs a pass with the default false, so the pieces are decoded twice;
      // either way the lateinit fields end up set.
      if (isInitializing) initStrings()
      toStringSeparator = EncodedStringAdapter.decodeString("")
      nullCheckMessageA = EncodedStringAdapter.decodeString("")
      toStringPrefix = EncodedStringAdapter.decodeString("")
    }
    init {
      initStrings(false)
    }
  }
}
