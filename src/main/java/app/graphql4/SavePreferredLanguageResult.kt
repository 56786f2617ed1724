/*
 * Models the result of saving a preferred language as a type name plus three optional branches,
 * one per concrete outcome: success, invalid-language error and save error. Equality and hashing
 * go over all four fields. toString prints them in declaration order, using separators that the
 * companion fills through initStrings at class load.
 */
package app.graphql4

class SavePreferredLanguageResult(
  val __typename: String,
  val onNGPPlayer_SavePreferredLanguageSuccess: PreferredLanguage2?,
  val onNGPPlayer_PreferredLanguageInvalidError: Description2?,
  val onNGPPlayer_SavePreferredLanguageError: DescriptionField?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SavePreferredLanguageResult) return false

    if (__typename != other.__typename) return false
    if (onNGPPlayer_SavePreferredLanguageSuccess != other.onNGPPlayer_SavePreferredLanguageSuccess) return false
    if (onNGPPlayer_PreferredLanguageInvalidError != other.onNGPPlayer_PreferredLanguageInvalidError) return false
    if (onNGPPlayer_SavePreferredLanguageError != other.onNGPPlayer_SavePreferredLanguageError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Each absent branch adds 0 before the next multiply. With only the success branch set to hash
    // s, the result is 31 * (31 * (31 * typenameHash + s)) = 29791 * typenameHash + 961 * s.
    result = 31 * result + (onNGPPlayer_SavePreferredLanguageSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPPlayer_PreferredLanguageInvalidError?.hashCode() ?: 0)
    result = 31 * result + (onNGPPlayer_SavePreferredLanguageError?.hashCode() ?: 0)
    return result
  }

  /**
   * Each branch is preceded by its own separator, and null branches print as "null".
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(__typename).append(typenameSeparator).append(onNGPPlayer_SavePreferredLanguageSuccess)
      .append(invalidErrorSeparator).append(onNGPPlayer_PreferredLanguageInvalidError).append(saveErrorSeparator).append(onNGPPlayer_SavePreferredLanguageError)
      .append(')').toString()

  companion object {
    private lateinit var toStringPrefix: String

    private lateinit var invalidErrorSeparator: String

    private lateinit var guaranteeTypename: String

    private lateinit var typenameSeparator: String

    private lateinit var saveErrorSeparator: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      // The assignment order differs from the field declaration order. This has no effect, since
      // each field is assigned independently.
      if(x){initStrings(false)}
      saveErrorSeparator=decryptString("")
      guaranteeTypename=decryptString("")
      invalidErrorSeparator=decryptString("")
      toStringPrefix=decryptString("")
      typenameSeparator=decryptString("")
    }
  }
}
