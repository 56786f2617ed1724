/*
 * Holds a site key and a timeout in milliseconds as an immutable value, and compares, hashes and
 * prints it field by field. The printed text uses label strings that the companion decodes when it
 * is first initialized.
 */
package app.graphql4

import app.hash.IntAppender

class CaptchaConfig(
  private val siteKey: String,
  private val timeoutMs: Int) {
  fun getSiteKey(): String = siteKey

  fun getTimeoutMs(): Int = timeoutMs

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CaptchaConfig) return false
      if (siteKey != other.siteKey) return false
      if (timeoutMs != other.timeoutMs) return false
      return true
  }

  /**
   * Computes siteKey hash times 31 plus the timeout, and wraps on overflow. For siteKey "a" (hash
   * 97) and 5000 ms this gives 97*31 + 5000 = 8007.
   */
  override fun hashCode(): Int {
      var res = siteKey.hashCode() * 31
      val inc = timeoutMs.hashCode()
      res += inc
      return res
  }

  override fun toString(): String {
      val sb = StringBuilder(toStringPrefix)
      val addr = siteKey
      sb.append(addr)
      val addr1 = toStringAfterA
      sb.append(addr1)
      val frag = timeoutMs
      val result = IntAppender.appendAndClose(sb, frag, ')')
      return result
  }

  companion object {
      internal lateinit var nullCheckMessage: String

      internal lateinit var toStringAfterA: String

      internal lateinit var toStringPrefix: String

      init {
          initStrings(false)
      }

      // Decodes the string constants used by this class.
      @JvmStatic
      fun initStrings(doInit: Boolean) {
          // With true, the false pass runs first and the three labels are then decoded again, so
          // both calls end in the same assignments.
          if (doInit) {
              initStrings(false)
          }
          toStringPrefix = StringDecoder2.decryptString("")
          toStringAfterA = StringDecoder2.decryptString("")
          nullCheckMessage = StringDecoder2.decryptString("")
      }
  }
}
