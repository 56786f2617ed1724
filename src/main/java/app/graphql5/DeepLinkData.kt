/*
 * Holds an optional universal link and an optional subtitle, compared by value. toString builds
 * its text from prefix and suffix strings that the companion fills in when it is initialized.
 */
package app.graphql5

/**
 * Deep link and display subtitle
 */
class DeepLinkData(
    /**
     * Universal link Uri, if available.
     */
    val universalLinkUri: String?,
    /**
     * Display subtitle for the deep link, if available.
     */
    val displaySubtitle: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeepLinkData) return false
    if (universalLinkUri != other.universalLinkUri) return false
    if (displaySubtitle != other.displaySubtitle) return false

    return true
  }

  override fun hashCode(): Int {
    // Null fields count as 0, so two instances with both fields null each hash to 0, which keeps
    // hashing consistent with equals.
    var result = universalLinkUri?.hashCode() ?: 0
    result = 31 * result + (displaySubtitle?.hashCode() ?: 0)
    return result
  }

  /**
   * The output order is prefix, link, suffix, subtitle, then a closing parenthesis; a null field
   * is appended as the text null.
   */
  override fun toString(): String = StringBuilder(prefix).append(universalLinkUri).append(suffix).append(displaySubtitle).append(')').toString()

  companion object {

    init {
      initStrings()
    }

    @JvmStatic
    lateinit var prefix: String

    @JvmStatic
    fun initStrings(isInit: Boolean = false) { if(isInit) { initStrings() }

      suffix = EncodedStringAdapter.decodeString("")
      prefix = EncodedStringAdapter.decodeString("")
    }

    @JvmStatic
    lateinit var suffix: String
  }
}
