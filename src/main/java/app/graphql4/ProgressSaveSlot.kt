/*
 * Holds the result of a save-slot mutation as a __typename plus three nullable branches for
 * slot-conflict, save-success and validation-error results. Nothing in the class enforces that
 * only one branch is set, so callers check which is non-null. equals and hashCode walk all four
 * fields in declaration order. toString prints them with prefix and separator labels that the
 * companion sets through initStrings.
 */
package app.graphql4

class ProgressSaveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: SnapshotHolder?,
    val onNGPProgress_SaveSlotSuccess: SlotHolder?,
    val onNGPProgress_ValidationError: Description?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressSaveSlot) return false
    if (__typename != other.__typename) return false
    if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
    if (onNGPProgress_SaveSlotSuccess != other.onNGPProgress_SaveSlotSuccess) return false
    if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: with all three branches null, the result is 31 × 31 × 31 = 29791 times the typename
    // hash.
    var result = __typename.hashCode()
    result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
    result = 31 * result + (onNGPProgress_SaveSlotSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
    return result
  }

  /**
   * The separators are not used in name order: A precedes the conflict branch, C the success
   * branch and B the validation branch.
   */
  override fun toString(): String = buildString {
    append(toStringPrefix)
    append(__typename)
    append(toStringSeparatorA)
    append(onNGPProgress_SlotConflictError)
    append(toStringSeparatorC)
    append(onNGPProgress_SaveSlotSuccess)
    append(toStringSeparatorB)
    append(onNGPProgress_ValidationError)
    append(')')
  }

  companion object {
    lateinit var toStringPrefix: String

    lateinit var typenameParamName: String

    lateinit var toStringSeparatorA: String

    lateinit var toStringSeparatorB: String

    lateinit var toStringSeparatorC: String

    init {
      initStrings(false)
    }
    /**
     * The order of assignments does not matter; each label is set independently.
     */
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      toStringSeparatorC = UpiHandleResult.decryptString("")
      toStringPrefix = UpiHandleResult.decryptString("")
      toStringSeparatorB = UpiHandleResult.decryptString("")
      typenameParamName = UpiHandleResult.decryptString("")
      toStringSeparatorA = UpiHandleResult.decryptString("")
    }
  }
}
