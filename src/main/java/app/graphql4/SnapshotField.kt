/*
 * Pairs a __typename with a required LabelledValue snapshot, and equals and hashCode use both
 * fields. toString prints the prefix, the typename, the snapshot separator, the snapshot and ')'.
 * The labels come from StringTable when the companion initializes.
 */
package app.graphql4

import app.graphql5.LabelledValue

class SnapshotField(
  val `__typename`: String,
  val `snapshotLite`: LabelledValue,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`__typename`)
    append(snapshotSeparator)
    append(`snapshotLite`)
    append(')')
  }

  /**
   * Both fields are non-null, so the hash is 31 times the typename hash plus the snapshot hash,
   * with no null fallback.
   */
  override fun hashCode(): Int = 31 * `__typename`.hashCode() + `snapshotLite`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is SnapshotField && this.`__typename` == other.`__typename` &&
      this.`snapshotLite` == other.`snapshotLite`

  companion object {
    var prefixText: String = ""

    var snapshotMessage: String = ""

    var typenameMessage: String = ""

    var snapshotSeparator: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup(""); snapshotMessage = StringTable.lookup(""); typenameMessage = StringTable.lookup(""); snapshotSeparator = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
