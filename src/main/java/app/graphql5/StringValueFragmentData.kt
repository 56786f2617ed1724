/*
 * Fragment data carrying one non-null string, compared and hashed by that string alone. Its
 * toString prefix is public in the companion and is set by initStrings when the class loads.
 */
package app.graphql5

import app.util.ToStringHelper
import com.apollographql.apollo3.api.Fragment

data class StringValueFragmentData(val value: String) : Fragment.Data {
  /**
   * Built by ToStringHelper.append from the prefix, the value and a closing ')'.
   */
  override fun toString(): String {
    return ToStringHelper.append(StringBuilder(toStringPrefix), value, ')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StringValueFragmentData) return false
    if (value != other.value) return false
    return true
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  companion object {
    lateinit var toStringPrefix: String
    private lateinit var nullCheckMessage: String

    init {
      initStrings(false)
    }

    // Decodes the strings used by this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = StringDecoder.decode("")
      nullCheckMessage = StringDecoder.decode("")
    }
  }
}
