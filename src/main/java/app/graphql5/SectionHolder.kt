/*
 * Pairs a typename string with an optional EntityFragment in an immutable holder. Equality and
 * hash cover both fields, and toString joins them with label strings that the companion's init
 * block assigns through initStrings at class load.
 */
package app.graphql5

public class SectionHolder(
  public val typename: String,
  public val pinotSectionData: EntityFragment?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SectionHolder) {
      return false
    }
    if (typename != other.typename) {
      return false
    }
    if (pinotSectionData != other.pinotSectionData) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var _result: Int = typename.hashCode()
    // A null pinotSectionData adds 0, so a holder with typename hash h and no section data hashes
    // to 31 * h.
    _result = 31 * _result + pinotSectionData.hashCode()
    return _result
  }

  /**
   * StringBuilder.append of a null pinotSectionData writes the text null, so printing a holder
   * with no section data does not throw.
   */
  override fun toString(): String = StringBuilder(
      TO_STRING_PREFIX).`append`(typename).`append`(LABEL_PINOT_SECTION_DATA).`append`(pinotSectionData).`append`(')').toString()

  public companion object {
    private lateinit var LABEL_PINOT_SECTION_DATA: String

    private lateinit var TYPENAME_PARAM_MSG: String

    private lateinit var TO_STRING_PREFIX: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      if (b) {
        initStrings(false)
      }
      LABEL_PINOT_SECTION_DATA = StringDecoder.decode("")

      TYPENAME_PARAM_MSG = StringDecoder.decode("")

      TO_STRING_PREFIX = StringDecoder.decode("")
    }
  }
}
