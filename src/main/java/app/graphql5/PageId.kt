/*
 * Wraps a single string id with value equality, so two instances with the same id are equal and
 * share id.hashCode() as their hash.
 */
package app.graphql5

import util.ToStringHelper

class PageId(
  val id: String
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageId) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  /**
   * ToStringHelper assembles the text from the companion prefix, the id and a closing parenthesis.
   */
  override fun toString(): String =
      ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), id, ')')

  companion object {
    /**
     * Parameter name of constructor property [id].
     */
    internal lateinit var idParamName: String

    /**
     * Start of the `toString()` result.
     */
    internal lateinit var toStringPrefix: String

    // Assigns the lateinit strings as soon as the companion loads, before toString can read
    // toStringPrefix.
    init {
      initStrings()
    }

    /**
     * Initializes static constants.
     */
    @JvmStatic
    fun initStrings(feature: Boolean = false): Unit {
      if (feature) {
        initStrings(false)
      }
      idParamName = decodeString(str = "")
      toStringPrefix = decodeString(str = "")
    }
  }
}
