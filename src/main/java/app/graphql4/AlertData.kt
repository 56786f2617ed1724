/*
 * Pairs a type name string with optional alert details, and compares, hashes and prints by both
 * fields. The companion decodes its string pieces once at class initialization, and toString
 * frames the two fields with two of them and a closing parenthesis.
 */
package app.graphql4

public class AlertData(
  public val __typename: String,
  public val alert: AlertDetails?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AlertData) {
      return false
    }
    val that: AlertData = other
    if (!__typename.equals(that.__typename)) {
      return false
    }
    if (!(alert == that.alert)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (alert?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = StringBuilder(separator7).append(__typename).append(separator8).append(alert).append(
      ')').toString()

  public companion object {
    internal lateinit var typeNameNullMessage: String

    internal lateinit var separator7: String

    internal lateinit var separator8: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        // With reentry true the false path runs first and then the same three assignments repeat,
        // so each field is assigned twice.
        initStrings(false)
      }
      separator8 = EncodedStrings.decode("")
      typeNameNullMessage = EncodedStrings.decode("")
      separator7 = EncodedStrings.decode("")
    }
  }
}
