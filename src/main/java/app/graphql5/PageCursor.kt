/*
 * Holds a page's next-page flag and end cursor, with a toString built from companion strings.
 */
package app.graphql5

data class PageCursor(val hasNextPage: Boolean, val endCursor: String?) {
  override fun toString(): String {
    val sb = StringBuilder(cursorPrefix)
    sb.append(hasNextPage)
    sb.append(cursorSuffix)
    // A null endCursor is appended as the text null, so PageCursor(true, null) gives the prefix,
    // true, the suffix, null, then ')'.
    sb.append(endCursor)
    sb.append(')')
    val str = sb.toString()
    return str
  }

  companion object {
    lateinit var cursorPrefix: String

    lateinit var cursorSuffix: String

    init {
      initStrings(false)
    }

    fun initStrings(init: Boolean) {
      if (init) {
        initStrings(false)
      }
      cursorPrefix = EncodedStringAdapter.decodeString("")
      cursorSuffix = EncodedStringAdapter.decodeString("")
    }
  }
}
