/*
 * Pairs a typename string with a required MediaCard in an immutable holder. Equality and hash
 * cover both fields, and toString joins them with labels. The companion's init block assigns the
 * labels through initStrings when the class loads, so instances never read an unassigned lateinit
 * field.
 */
package app.graphql5

public class ProfileHolder(
  public val typename: String,
  public val profileFields: MediaCard,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ProfileHolder) {
      return false
    }
    if (typename != other.typename) {
      return false
    }
    if (profileFields != other.profileFields) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Computes 31 * typename hash + profileFields hash, keeping it in step with equals, which
    // compares the same two fields.
    var _result: Int = typename.hashCode()
    _result = 31 * _result + profileFields.hashCode()
    return _result
  }

  /**
   * Appends prefix, typename, label, profileFields and ')' in order; the profile's text comes from
   * MediaCard's own toString.
   */
  override fun toString(): String = StringBuilder(
      TO_STRING_PREFIX).`append`(typename).`append`(LABEL_PROFILE_FIELDS).`append`(profileFields).`append`(')').toString()

  public companion object {
    private lateinit var PROFILE_FIELDS_PARAM_MSG: String

    private lateinit var TO_STRING_PREFIX: String

    private lateinit var TYPENAME_PARAM_MSG: String

    private lateinit var LABEL_PROFILE_FIELDS: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(b: Boolean): Unit {
      // With true, the nested call assigns the four strings and the lines below assign them a
      // second time.
      if (b) {
        initStrings(false)
      }
      PROFILE_FIELDS_PARAM_MSG = StringDecoder.decode("")

      TO_STRING_PREFIX = StringDecoder.decode("")

      TYPENAME_PARAM_MSG = StringDecoder.decode("")

      LABEL_PROFILE_FIELDS = StringDecoder.decode("")
    }
  }
}
