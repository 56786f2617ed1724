/*
 * Pairs a typename string with a required NamedNodeData in an immutable holder. Equality and hash
 * cover both fields, and toString joins them with label strings. initStrings assigns those strings
 * from the companion's init block when the class loads, so they are in place before any instance
 * exists.
 */
package app.graphql5

public class PublicUserHolder(
  public val typename: String,
  public val publicUser: NamedNodeData,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PublicUserHolder) {
      return false
    }
    if (typename != other.typename) {
      return false
    }
    if (publicUser != other.publicUser) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Computes 31 * typename hash + publicUser hash over the same two fields that equals compares,
    // so equal holders hash alike.
    var _result: Int = typename.hashCode()
    _result = 31 * _result + publicUser.hashCode()
    return _result
  }

  /**
   * Appends prefix, typename, label, publicUser and ')' in order; the user's text comes from
   * NamedNodeData's own toString.
   */
  override fun toString(): String = StringBuilder(
      TO_STRING_PREFIX).`append`(typename).`append`(LABEL_PUBLIC_USER).`append`(publicUser).`append`(')').toString()

  public companion object {
    private lateinit var TO_STRING_PREFIX: String

    private lateinit var LABEL_PUBLIC_USER: String

    private lateinit var TYPENAME_PARAM_MSG: String

    private lateinit var PUBLIC_USER_PARAM_MSG: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      // With true, the nested call assigns the four strings first and the lines below assign them
      // again.
      if (b) {
        initStrings(false)
      }
      TO_STRING_PREFIX = StringDecoder.decode("")

      LABEL_PUBLIC_USER = StringDecoder.decode("")

      TYPENAME_PARAM_MSG = StringDecoder.decode("")

      PUBLIC_USER_PARAM_MSG = StringDecoder.decode("")
    }
  }
}
