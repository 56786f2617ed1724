/*
 * Immutable pair of a nullable key and a nullable url, compared and hashed on both fields. Its
 * text form places the two labels decoded by the companion object around the key and ends with a
 * closing parenthesis.
 */
package app.graphql5

class ApiEndpoint(val key: String?, val url: String?) {
  override fun equals(other: Any?): Boolean  {
    if (this === other) return true
    if (other !is ApiEndpoint) return false
    if (key != other.key) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int  {
    // A null field counts as 0, so an endpoint with both fields null hashes to 31 * 0 + 0 = 0.
    var result = key?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String  {
    return prefix + key + suffix + url + ')'
  }

  private companion object {
    lateinit var prefix: String

    lateinit var suffix: String

    init {
      initStrings(false)
    }

    fun initStrings(reinit: Boolean)  {
      if (reinit) initStrings(false)
      suffix = EncodedStringAdapter.decodeString("")
      prefix = EncodedStringAdapter.decodeString("")
    }
  }
}
