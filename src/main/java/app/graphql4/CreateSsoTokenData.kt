/*
 * Wraps the single createSsoToken string returned by a mutation as Apollo Mutation.Data. Equality
 * and the hash come from that string alone, and toString starts from a prefix set when the class
 * loads.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation
import app.text.ToStringHelper

public class CreateSsoTokenData(
  public val createSsoToken: String,
) : Mutation.Data {
  public override fun toString(): String = ToStringHelper.appendAndBuild(StringBuilder(toStringPrefix), createSsoToken, ')')

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateSsoTokenData) return false

    if (createSsoToken != other.createSsoToken) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int = createSsoToken.hashCode()

  private companion object {
    private lateinit var createSsoTokenName: String

    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // With true, this recurses once with false and then reassigns both strings. The companion init
    // calls it with false before any instance can read toStringPrefix.
    public fun initStrings(`z$storm`: Boolean) {
      var z: Boolean = `z$storm`
      if (z) {
        initStrings(false)
      }
      createSsoTokenName = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
    }
  }
}
