/*
 * Holds handle rules: optional minimum and maximum lengths, an optional pattern, and a required
 * flag. toString joins each value after its own label, prints a null limit or pattern as "null",
 * and ends with ')'.
 */
package app.graphql5

data class HandleRules(
  val handleMinLength: Int?,
  val handleMaxLength: Int?,
  val handlePattern: String?,
  val isHandleRequired: Boolean
) {
  override fun toString(): String {
    return buildString {
      append(minLengthLabel)
      append(handleMinLength)
      append(maxLengthLabel)
      append(handleMaxLength)
      append(patternLabel)
      append(handlePattern)
      append(requiredLabel)
      append(isHandleRequired)
      append(')');
    }
  }

  companion object {
    private lateinit var minLengthLabel: String

    private lateinit var maxLengthLabel: String

    private lateinit var patternLabel: String

    private lateinit var requiredLabel: String

    init {
      initLabels(false)
    }

    @JvmStatic
    fun initLabels(initNext: Boolean) {
      if (initNext) {
        initLabels(initNext = false)
      }
      // These labels are assigned in a different order from the one toString prints them in, which
      // is harmless because each label is set independently.
      requiredLabel = EncodedStringAdapter.decodeString("")
      patternLabel = EncodedStringAdapter.decodeString("")
      minLengthLabel = EncodedStringAdapter.decodeString("")
      maxLengthLabel = EncodedStringAdapter.decodeString("")
    }
  }
}
