/*
 * Holds the parsed result of a mutation whose one field, ngpSSOLogin, may be null. Equality,
 * hashing and toString all derive from that field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class SsoLoginData(
  val ngpSSOLogin: SsoLoginResult?,
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SsoLoginData) return false
    if (ngpSSOLogin != other.ngpSSOLogin) return false
    return true
  }

  override fun hashCode(): Int {
    // A null ngpSSOLogin hashes to 0, so an empty result still has a stable hash.
    return ngpSSOLogin.hashCode()
  }

  override fun toString(): String {
    return SsoLoginData.toStringPrefix + ngpSSOLogin + ')'
  }

  companion object {
    lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    // Loads the string constants of this class.
    @JvmStatic
    fun initStrings(reload: Boolean) {
      // A true reload runs the false pass first, so toStringPrefix is assigned twice.
      if (reload) initStrings(false)
      toStringPrefix = UpiHandleResult.decryptString("")
    }
  }
}
