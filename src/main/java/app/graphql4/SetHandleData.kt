/*
 * Mutation response data holding one optional upiSetHandle result. It compares and hashes by that
 * value and prints it after a companion prefix loaded through StringTable.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class SetHandleData(
  val `upiSetHandle`: UpiSetHandleResult?,
) : Mutation.Data {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`upiSetHandle`)
    append(')')
  }

  /**
   * Gives 0 when upiSetHandle is null, so every empty response shares one hash and compares equal.
   */
  override fun hashCode(): Int = `upiSetHandle`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is SetHandleData && this.`upiSetHandle` == other.`upiSetHandle`

  companion object {
    var prefixText: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
