/*
 * Holds a recurring entry's name, an optional count of player entries and an optional
 * RecurringState. Its toString renders them using strings that the companion's init block decodes
 * once.
 */
package app.graphql4

data class RecurringEntry(
  val name: String,
  val totalPlayerEntries: Int?,
  val recurringState: RecurringState?,
) {
  /**
   * Nullable values are appended as the text null rather than skipped, which keeps both separators
   * in place.
   */
  override fun toString(): String =
    StringBuilder(toStringPrefix).append(name).append(toStringSeparatorOne).append(totalPlayerEntries)
      .append(toStringSeparatorTwo).append(recurringState).append(')').toString()

  companion object {
    lateinit var toStringSeparatorOne: String

    lateinit var toStringSeparatorTwo: String

    lateinit var toStringPrefix: String

    lateinit var nameNullMessage: String

    // Decodes the string constants; a true flag decodes them once more beforehand.
    fun initStrings(twice: Boolean) {
      if (twice) initStrings(false)

      toStringSeparatorOne = StringDecoder2.decryptString("")
      toStringSeparatorTwo = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
      nameNullMessage = StringDecoder2.decryptString("")
    }

    init {
      initStrings(false)
    }
  }
}
