/*
 * Pairs a __typename with a required NamedRef section edge, and compares and hashes by both.
 * toString writes the companion prefix, the typename, the edge separator, the edge and ')'. The
 * companion's init loads these labels from StringTable before any instance prints.
 */
package app.graphql4

import app.graphql5.NamedRef

class SectionEdgeField(
  val `__typename`: String,
  val `pinotSectionEdge`: NamedRef,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`__typename`)
    append(edgeSeparator)
    append(`pinotSectionEdge`)
    append(')')
  }

  /**
   * Neither field is nullable, so the hash is simply 31 times the typename hash plus the edge
   * hash.
   */
  override fun hashCode(): Int = 31 * `__typename`.hashCode() + `pinotSectionEdge`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is SectionEdgeField && this.`__typename` == other.`__typename` &&
      this.`pinotSectionEdge` == other.`pinotSectionEdge`

  companion object {
    var typenameMessage: String = ""

    var edgeSeparator: String = ""

    var prefixText: String = ""

    var edgeMessage: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    typenameMessage = StringTable.lookup(""); prefixText = StringTable.lookup(""); edgeMessage = StringTable.lookup(""); edgeSeparator = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
