/*
 * Pairs a typename with a FlagsData page info and renders both through prefix and middle strings
 * decoded when the class loads.
 */
package app.graphql5

data class PageInfoHolder(val __typename: String, val pageInfo: FlagsData) {
  override fun toString(): String {
    val sb = StringBuilder(holderPrefix)
    sb.append(__typename)
    sb.append(holderMiddle)
    // append(Any) uses FlagsData's own toString, so its text nests inside this one.
    sb.append(pageInfo)
    sb.append(')')
    val str = sb.toString()
    return str
  }

  companion object {
    lateinit var holderPrefix: String

    lateinit var holderMiddle: String

    lateinit var pageInfoMessage: String

    lateinit var typenameMessage: String

    /**
     * Runs on first use of the companion, so the lateinit fields are set before any toString reads
     * them; reading an unset one would throw.
     */
    init {
      initStrings(false)
    }

    fun initStrings(init: Boolean) {
      if (init) {
        initStrings(false)
      }
      holderPrefix = EncodedStringAdapter.decodeString("")
      holderMiddle = EncodedStringAdapter.decodeString("")
      pageInfoMessage = EncodedStringAdapter.decodeString("")
      typenameMessage = EncodedStringAdapter.decodeString("")
    }
  }
}
