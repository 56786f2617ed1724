/*
 * Pairs an optional key with an optional url, compared and hashed on both fields, where null
 * equals null and hashes to 0.
 */
package app.graphql5

import util.ToStringHelper

class KeyedUrl(
  val key: String?,
  val url: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyedUrl) return false

    if (key != other.key) return false
    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  /**
   * The key is appended directly, while url and ')' go to ToStringHelper along with the partly
   * built text.
   */
  override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix).append(key).append(toStringSeparator), url, ')')

  companion object {
    private val toStringPrefix: String = EncodedStringAdapter.decodeString("")

    private val toStringSeparator: String = EncodedStringAdapter.decodeString("")
  }
}
