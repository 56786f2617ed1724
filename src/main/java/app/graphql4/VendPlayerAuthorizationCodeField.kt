/*
 * Holds a union-style outcome: a __typename plus an optional success branch carrying an AuthCode
 * and an optional error branch carrying a DescriptionHolder. All three fields take part in equals
 * and hashCode. toString writes the typename, the success branch and the error branch in that
 * order, separated by label text that the companion loads from StringTable.
 */
package app.graphql4

class VendPlayerAuthorizationCodeField(
  val `__typename`: String,
  val `onNGPVendPlayerAuthorizationCodeSuccess`: AuthCode?,
  val `onNGPVendPlayerAuthorizationCodeError`: DescriptionHolder?,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`__typename`)
    append(successSeparator)
    append(`onNGPVendPlayerAuthorizationCodeSuccess`)
    append(errorSeparator)
    append(`onNGPVendPlayerAuthorizationCodeError`)
    append(')')
  }

  /**
   * Null branches count as 0. For example, a typename hash t with only a success hash s gives
   * 31*(31*t + s) + 0.
   */
  override fun hashCode(): Int = 31 * (31 * `__typename`.hashCode() + (`onNGPVendPlayerAuthorizationCodeSuccess`?.hashCode() ?: 0)) +
      (`onNGPVendPlayerAuthorizationCodeError`?.hashCode() ?: 0)

  override fun equals(other: Any?): Boolean = this === other ||
      other is VendPlayerAuthorizationCodeField && this.`__typename` == other.`__typename` &&
      this.`onNGPVendPlayerAuthorizationCodeSuccess` == other.`onNGPVendPlayerAuthorizationCodeSuccess` &&
      this.`onNGPVendPlayerAuthorizationCodeError` == other.`onNGPVendPlayerAuthorizationCodeError`

  companion object {
    var errorSeparator: String = ""

    var prefixText: String = ""

    var typenameMessage: String = ""

    var successSeparator: String = ""

    /**
     * Calling with true first runs the body with false, then repeats the four lookups, so the
     * labels end up the same either way.
     */
    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    typenameMessage = StringTable.lookup(""); prefixText = StringTable.lookup(""); successSeparator = StringTable.lookup(""); errorSeparator = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
