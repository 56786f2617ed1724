/*
 * Wraps a nullable url. toString passes a builder seeded with a decoded prefix, the url and a
 * closing ')' to ToStringHelper.appendClosing.
 */
package app.graphql5

import util.ToStringHelper

public data class UrlHolder(
  public val url: String?,
) {
  public override fun toString(): String = ToStringHelper.appendClosing(StringBuilder(toStringPrefix),
      url, ')')

  public companion object {
    internal lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Decodes the text used by toString.
    @JvmStatic
    public fun initStrings(again: Boolean) {
      // true decodes the prefix twice; the init block passes false.
      if (again) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder.decode("")
    }
  }
}
