/*
 * Wraps one id string as a value. Two RecordIds are equal exactly when their ids are, and the hash
 * is the id's own hash. toString passes a decoded prefix, the id and ')' to
 * ToStringHelper.appendAndClose.
 */
package app.graphql4

import app.text.ToStringHelper

class RecordId(
  private val id: String) {
  fun getId(): String = id

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecordId) return false
      if (id != other.id) return false
      return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String {
      val sb = StringBuilder(toStringPrefix)
      val addr = id
      val result = ToStringHelper.appendAndClose(sb, addr, ')')
      return result
  }

  companion object {
      internal lateinit var nullCheckMessage: String

      internal lateinit var toStringPrefix: String

      init {
          initStrings(false)
      }

      // Decodes the string constants used by this class.
      @JvmStatic
      fun initStrings(doInit: Boolean) {
          // With true, the false pass runs first, then both strings are decoded again.
          if (doInit) {
              initStrings(false)
          }
          nullCheckMessage = StringDecoder2.decryptString("")
          toStringPrefix = StringDecoder2.decryptString("")
      }
  }
}
