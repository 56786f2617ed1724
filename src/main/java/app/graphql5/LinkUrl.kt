/*
 * Wraps one nullable url string as a value with equality, hash and a text form. The text form uses
 * a prefix that the companion assigns through initStrings when the class loads.
 */
package app.graphql5

import util.ToStringHelper

public class LinkUrl(
  public val url: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LinkUrl) {
      return false
    }
    if (url != other.url) {
      return false
    }
    return true
  }

  /**
   * A null url hashes to 0 through Kotlin's Any?.hashCode(), which agrees with equals treating two
   * null urls as equal.
   */
  override fun hashCode(): Int = url.hashCode()

  override fun toString(): String = ToStringHelper.appendAndClose(
    StringBuilder(TO_STRING_PREFIX),
    url,
    ')',
  )

  public companion object {
    private lateinit var TO_STRING_PREFIX: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      if (b) {
        initStrings(false)
      }
      TO_STRING_PREFIX = StringDecoder.decode("")
    }
  }
}
