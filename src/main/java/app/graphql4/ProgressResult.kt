/*
 * Holds a progress-call outcome as a typename plus three optional branches: a slot conflict, a
 * delete-slot success and a validation error. toString prints them in that order using a prefix
 * and three separators. initStrings decodes all of these into lateinit fields when the companion
 * initializes.
 */
package app.graphql4

data class ProgressResult(
  val __typename: String,
  val onNGPProgress_SlotConflictError: SnapshotHolder2?,
  val onNGPProgress_DeleteSlotSuccess: SlotSnapshot?,
  val onNGPProgress_ValidationError: DescriptionWrapper?,
) {
  /**
   * Null branches appear as the text null, so the separators stay in place.
   */
  override fun toString(): String =
    StringBuilder(toStringPrefix).append(__typename).append(toStringSeparatorOne).append(onNGPProgress_SlotConflictError)
      .append(toStringSeparatorTwo).append(onNGPProgress_DeleteSlotSuccess).append(toStringSeparatorThree)
      .append(onNGPProgress_ValidationError).append(')').toString()

  companion object {
    lateinit var toStringSeparatorThree: String

    lateinit var toStringSeparatorTwo: String

    lateinit var typenameNullMessage: String

    lateinit var toStringPrefix: String

    lateinit var toStringSeparatorOne: String

    // Decodes the string constants; a true flag decodes them once more beforehand.
    fun initStrings(twice: Boolean) {
      if (twice) initStrings(false)

      toStringSeparatorThree = StringDecoder2.decryptString("")
      toStringSeparatorTwo = StringDecoder2.decryptString("")
      typenameNullMessage = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
      toStringSeparatorOne = StringDecoder2.decryptString("")
    }

    // Fills every lateinit field when the companion initializes. Reading one before this would
    // throw UninitializedPropertyAccessException.
    init {
      initStrings(false)
    }
  }
}
