/*
 * Mutation response data holding one optional ngpLogout result. It is compared and hashed by
 * value, and toString uses a companion prefix loaded through StringTable.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class LogoutData(
  val `ngpLogout`: LogoutResult?,
) : Mutation.Data {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`ngpLogout`)
    append(')')
  }

  /**
   * Yields 0 when ngpLogout is null, so every empty response hashes the same.
   */
  override fun hashCode(): Int = `ngpLogout`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is LogoutData && this.`ngpLogout` == other.`ngpLogout`

  companion object {
    var prefixText: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
