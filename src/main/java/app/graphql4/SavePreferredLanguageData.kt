/*
 * Serves as the Apollo Mutation.Data holding the optional result of the save-preferred-language
 * field. Equality, hashing and toString all depend on that one field. The companion sets the
 * toString prefix when the class loads.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class SavePreferredLanguageData(
  val ngpPlayer_savePreferredLanguage: SavePreferredLanguageResult?,
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SavePreferredLanguageData) return false

    if (ngpPlayer_savePreferredLanguage != other.ngpPlayer_savePreferredLanguage) return false

    return true
  }

  override fun hashCode(): Int {
    // An absent result, for example when the field came back null, hashes to 0.
    var result = ngpPlayer_savePreferredLanguage?.hashCode() ?: 0
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(ngpPlayer_savePreferredLanguage).append(')').toString()

  companion object {
    private lateinit var toStringPrefix: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(x: Boolean) {
      if(x){initStrings(false)}
      toStringPrefix=decryptString("")
    }
  }
}
