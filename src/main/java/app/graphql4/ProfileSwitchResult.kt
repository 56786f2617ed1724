/*
 * Holds a profile-switch outcome as a typename plus two optional branches, one carrying
 * SessionCredentials and one an ErrorReason. Its toString joins the three values with a prefix and
 * two separators. initStrings decodes these when the companion initializes.
 */
package app.graphql4

data class ProfileSwitchResult(
  val __typename: String,
  val onNGPProfileSwitchSuccess: SessionCredentials?,
  val onNGPProfileSwitchFailure: ErrorReason?,
) {
  /**
   * A null branch is appended as the text null rather than skipped, so the output always has all
   * three parts.
   */
  override fun toString(): String =
    StringBuilder(toStringPrefix).append(__typename).append(toStringSeparatorOne).append(onNGPProfileSwitchSuccess)
      .append(toStringSeparatorTwo).append(onNGPProfileSwitchFailure).append(')').toString()

  companion object {
    lateinit var typenameNullMessage: String

    lateinit var toStringPrefix: String

    lateinit var toStringSeparatorOne: String

    lateinit var toStringSeparatorTwo: String

    // Decodes the string constants; a true flag decodes them once more beforehand.
    fun initStrings(twice: Boolean) {
      if (twice) initStrings(false)

      typenameNullMessage = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
      toStringSeparatorOne = StringDecoder2.decryptString("")
      toStringSeparatorTwo = StringDecoder2.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
