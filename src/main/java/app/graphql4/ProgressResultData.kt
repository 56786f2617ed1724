/*
 * Models a progress result as a type name plus an optional slot snapshot and an optional
 * validation error. Equality and hashing use all three fields, and toString prints prefix, type
 * name, first separator, slot, second separator, error and a closing parenthesis.
 */
package app.graphql4

data class ProgressResultData(
  val typename: String,
  val slot: SlotSnapshotData?,
  val validationError: DescriptionText?
) {
  companion object {
    var firstSeparator: String = ""

    var secondSeparator: String = ""

    var nullMessage: String = ""

    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      // The assignments run in a different order from the declarations; each writes its own field,
      // so the order does not change which value a field ends up with.
      if (`func`)
        initStrings(false)

      toStringPrefix = UpiHandleResult.decryptString("")

      secondSeparator = UpiHandleResult.decryptString("")

      nullMessage = UpiHandleResult.decryptString("")

      firstSeparator = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ProgressResultData) return false

    return true &&
        typename == other.typename &&
        slot == other.slot &&
        validationError == other.validationError
  }

  override fun hashCode(): Int {
    var result =  typename.hashCode()
    result = 31 * result + (slot?.hashCode() ?: 0)
    // With type name hash 1, no slot and error hash 2: (31 * 1 + 0) * 31 + 2 = 963.
    result = 31 * result + (validationError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(typename).append(firstSeparator).append(slot).append(secondSeparator).append(validationError).append(')').toString()
}
