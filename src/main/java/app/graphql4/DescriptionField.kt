/*
 * Wraps one nullable description with value equality and a toString built from a companion prefix
 * loaded through StringTable.
 */
package app.graphql4

class DescriptionField(
  val `description`: String?,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`description`)
    append(')')
  }

  /**
   * Kotlin's nullable hashCode gives 0 for null, so every null-description instance hashes the
   * same and compares equal.
   */
  override fun hashCode(): Int = `description`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is DescriptionField && this.`description` == other.`description`

  companion object {
    var prefixText: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
