/*
 * Holds one GraphQL result object made of its __typename and an optional AlertItem. equals,
 * hashCode and toString all read the same two properties, so equal instances also hash alike. The
 * label strings that toString prints live in the companion and are set by initStrings when the
 * companion is initialized.
 */
package app.graphql4

class AlertItem2(
    val __typename: String,
    val alert: AlertItem?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertItem2) return false
    if (__typename != other.__typename) return false
    if (alert != other.alert) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the fields in the same order equals checks them; a null alert adds 0, so the result
    // is then 31 times the typename hash.
    var result = __typename.hashCode()
    result = 31 * result + (alert?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints prefix, typename, separator, then alert, or "null" when there is none, then a closing
   * parenthesis.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(toStringSeparator)
    append(alert)
    append(')')
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var toStringSeparator: String

    lateinit var typenameParamName: String

    init {
      initStrings(false)
    }
    /**
     * Assigns every lateinit label; with reload true the assignments run twice and end in the same
     * state as a plain call.
     */
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringPrefix = UpiHandleResult.decryptString("")
      toStringSeparator = UpiHandleResult.decryptString("")
      typenameParamName = UpiHandleResult.decryptString("")
    }
  }
}
