/*
 * Holds a type name plus two optional branches, one for a renewed token and one for a not-renewed
 * reason, with value equality over all three fields. hashCode folds the fields in declaration
 * order with multiplier 31, and toString lays them out between the decoded prefix and separators.
 */
package app.graphql4

public class SsoTokenResult(
  public val __typename: String,
  public val onSSOTokenRenewed: SsoToken?,
  public val onSSOTokenNotRenewed: ReasonHolder?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SsoTokenResult) {
      return false
    }
    val that: SsoTokenResult = other
    // The type name is non-null, so it is compared directly; the two branches go through ==, which
    // treats two nulls as equal.
    if (!__typename.equals(that.__typename)) {
      return false
    }
    if (!(onSSOTokenRenewed == that.onSSOTokenRenewed)) {
      return false
    }
    if (!(onSSOTokenNotRenewed == that.onSSOTokenNotRenewed)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onSSOTokenRenewed?.hashCode() ?: 0)
    // With both branches null the result is 31 * 31 * __typename.hashCode().
    result = 31 * result + (onSSOTokenNotRenewed?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return StringBuilder(prefix)
        .append(__typename)
        .append(separator1)
        .append(onSSOTokenRenewed)
        .append(separator2)
        .append(onSSOTokenNotRenewed)
        .append(')')
        .toString()
  }

  public companion object {
    internal lateinit var __typenameNullMessage: String

    internal lateinit var prefix: String

    internal lateinit var separator1: String

    internal lateinit var separator2: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        initStrings(false)
      }
      separator1 = EncodedStrings.decode("")
      separator2 = EncodedStrings.decode("")
      __typenameNullMessage = EncodedStrings.decode("")
      prefix = EncodedStrings.decode("")
    }
  }
}
