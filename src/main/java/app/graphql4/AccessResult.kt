/*
 * Holds one union-style result: the __typename plus two optional branches, the NGPAccess limits
 * and the access-denied LocalizedAction. equals and hashCode cover all three fields. toString
 * joins them using label text kept on the companion, which initStrings fills from StringTable when
 * the companion loads.
 */
package app.graphql4

class AccessResult(
  val `__typename`: String,
  val `onNGPAccess`: AccessTokenLimits?,
  val `onNGPAccessDeniedError`: LocalizedAction?,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`__typename`)
    append(accessSeparator)
    append(`onNGPAccess`)
    append(deniedSeparator)
    append(`onNGPAccessDeniedError`)
    append(')')
  }

  /**
   * This is 31*(31*h(typename)+h(access))+h(denied), and a null branch counts as 0. Objects that
   * are equal under equals therefore always hash alike.
   */
  override fun hashCode(): Int = 31 * (31 * `__typename`.hashCode() + (`onNGPAccess`?.hashCode() ?: 0)) +
      (`onNGPAccessDeniedError`?.hashCode() ?: 0)

  override fun equals(other: Any?): Boolean = this === other ||
      other is AccessResult && this.`__typename` == other.`__typename` &&
      this.`onNGPAccess` == other.`onNGPAccess` &&
      this.`onNGPAccessDeniedError` == other.`onNGPAccessDeniedError`

  companion object {
    var deniedSeparator: String = ""

    var typenameMessage: String = ""

    var prefixText: String = ""

    var accessSeparator: String = ""

    /**
     * Passing true first reruns the body with false and then assigns again, so each label is
     * looked up twice and ends with the same value.
     */
    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup(""); typenameMessage = StringTable.lookup(""); accessSeparator = StringTable.lookup(""); deniedSeparator = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
