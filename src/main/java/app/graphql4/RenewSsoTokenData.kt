/*
 * Mutation response data holding one optional renewSSOToken result. Equality and hashing follow
 * that result, and toString prints it after a companion prefix loaded from StringTable.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class RenewSsoTokenData(
  val `renewSSOToken`: SsoTokenResult?,
) : Mutation.Data {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`renewSSOToken`)
    append(')')
  }

  /**
   * A null result hashes to 0, matching equals, which treats every null-result instance as equal.
   */
  override fun hashCode(): Int = `renewSSOToken`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is RenewSsoTokenData && this.`renewSSOToken` == other.`renewSSOToken`

  companion object {
    var prefixText: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
