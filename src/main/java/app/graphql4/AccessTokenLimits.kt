/*
 * Pairs an optional renewed AuthToken with a required NgpLimitsResult and compares and hashes them
 * by value. toString writes the companion prefix, the token, a separator, the limits and a closing
 * parenthesis. The labels are loaded from StringTable at companion load.
 */
package app.graphql4

class AccessTokenLimits(
  val `renewedAccessToken`: AuthToken?,
  val `limits`: NgpLimitsResult,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`renewedAccessToken`)
    append(limitsSeparator)
    append(`limits`)
    append(')')
  }

  /**
   * With no renewed token the null side adds 0, so the hash is just limits.hashCode().
   */
  override fun hashCode(): Int = 31 * (`renewedAccessToken`?.hashCode() ?: 0) + `limits`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is AccessTokenLimits && this.`renewedAccessToken` == other.`renewedAccessToken` &&
      this.`limits` == other.`limits`

  companion object {
    var prefixText: String = ""

    var limitsSeparator: String = ""

    var limitsMessage: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    limitsMessage = StringTable.lookup(""); prefixText = StringTable.lookup(""); limitsSeparator = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
