/*
 * Carries a type name and an AlertFields fragment, with field-by-field equality and a matching
 * hash. The companion runs initStrings at class load to set the strings toString needs. Output
 * reads as the prefix, the type name, the separator, the fragment, then a closing parenthesis.
 */
package app.graphql4

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class AlertItem(
  val __typename: String,
  val alertFields: AlertFields,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertItem) return false

    if (__typename != other.__typename) return false
    if (alertFields != other.alertFields) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // For example, if alertFields hashes to 5, the result is 31 * typenameHash + 5.
    result = 31 * result + alertFields.hashCode()
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(alertFields).append(')').toString()

  companion object {
    private lateinit var toStringSeparator: String

    private lateinit var guaranteeTypename: String

    private lateinit var alertFieldsParamName: String

    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      // Each call reassigns all four strings, so calling it again leaves the object's behaviour
      // unchanged apart from the repeated work.
      if(x){initStrings(false)}
      guaranteeTypename=decryptString("")
      toStringPrefix=decryptString("")
      alertFieldsParamName=decryptString("")
      toStringSeparator=decryptString("")
    }
  }
}
