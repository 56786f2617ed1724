/*
 * Pairs a typename string with a required PagedItems value in an immutable holder. Equality and
 * hash cover both fields, and toString joins them with label strings from the companion. The
 * companion's init block assigns those labels through initStrings when the class loads, before any
 * instance can call toString.
 */
package app.graphql5

public class EntityConnectionHolder(
  public val typename: String,
  public val pinotEntityConnection: PagedItems,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EntityConnectionHolder) {
      return false
    }
    if (typename != other.typename) {
      return false
    }
    if (pinotEntityConnection != other.pinotEntityConnection) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Computes 31 * typename hash + connection hash. Two holders that are equal under equals give
    // the same value as long as PagedItems keeps its own hash consistent with its equals.
    var _result: Int = typename.hashCode()
    _result = 31 * _result + pinotEntityConnection.hashCode()
    return _result
  }

  /**
   * Appends prefix, typename, label, connection and ')' in that order; the connection's text comes
   * from its own toString.
   */
  override fun toString(): String = StringBuilder(
      TO_STRING_PREFIX).`append`(typename).`append`(LABEL_PINOT_ENTITY_CONNECTION).`append`(pinotEntityConnection).`append`(')').toString()

  public companion object {
    private lateinit var TYPENAME_PARAM_MSG: String

    private lateinit var TO_STRING_PREFIX: String

    private lateinit var PINOT_ENTITY_CONNECTION_PARAM_MSG: String

    private lateinit var LABEL_PINOT_ENTITY_CONNECTION: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      if (b) {
        initStrings(false)
      }
      TYPENAME_PARAM_MSG = StringDecoder.decode("")

      TO_STRING_PREFIX = StringDecoder.decode("")

      PINOT_ENTITY_CONNECTION_PARAM_MSG = StringDecoder.decode("")

      LABEL_PINOT_ENTITY_CONNECTION = StringDecoder.decode("")
    }
  }
}
