/*
 * Wraps the optional profile switch result returned as mutation data; equality, hashing and
 * toString all rest on that one field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

public class ProfileSwitchData(
  public val ngpProfileSwitch: ProfileSwitchResult?
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ProfileSwitchData) {
      return false
    }
    val that: ProfileSwitchData = other
    if (!(ngpProfileSwitch == that.ngpProfileSwitch)) {
      return false
    }
    return true
  }

  /**
   * A null result hashes to 0, and two instances whose results are both null are equal.
   */
  override fun hashCode(): Int = ngpProfileSwitch?.hashCode() ?: 0

  public override fun toString(): String = StringBuilder(prefix).append(ngpProfileSwitch).append(')').toString()

  public companion object {
    internal lateinit var prefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        initStrings(false)
      }
      prefix = EncodedStrings.decode("")
    }
  }
}
