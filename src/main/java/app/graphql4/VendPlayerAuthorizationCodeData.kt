/*
 * Mutation response data wrapping a required ngpVendPlayerAuthorizationCode field. Equality and
 * hashing delegate to that field, and toString prints it after a companion prefix that initStrings
 * loads from StringTable at companion load.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class VendPlayerAuthorizationCodeData(
  val `ngpVendPlayerAuthorizationCode`: VendPlayerAuthorizationCodeField,
) : Mutation.Data {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`ngpVendPlayerAuthorizationCode`)
    append(')')
  }

  /**
   * The wrapped field is never null, so this is that field's own hash unchanged.
   */
  override fun hashCode(): Int = `ngpVendPlayerAuthorizationCode`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is VendPlayerAuthorizationCodeData &&
      this.`ngpVendPlayerAuthorizationCode` == other.`ngpVendPlayerAuthorizationCode`

  companion object {
    var prefixText: String = ""

    var vendCodeMessage: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    vendCodeMessage = StringTable.lookup(""); prefixText = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
