/*
 * Carries the InfoList returned by a push-consent revocation mutation as Apollo Mutation.Data, and
 * uses that field for equals, hashCode and toString.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

public class RevokePushConsentData(
  public val revokePushConsent: app.graphql4.InfoList,
) : Mutation.Data {
  public override fun toString(): String = StringBuilder(toStringPrefix).append(revokePushConsent).append(')').toString()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RevokePushConsentData) return false

    if (revokePushConsent != other.revokePushConsent) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int = revokePushConsent.hashCode()

  private companion object {
    private lateinit var revokePushConsentName: String

    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Both strings are assigned on every call, and with true a nested false call assigns them
    // first. The companion init uses false, so toStringPrefix is set before any toString runs.
    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      revokePushConsentName = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
