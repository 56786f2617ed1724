/*
 * Holds a preferred and a default language string for a game, and compares and hashes instances by
 * both values.
 */
package app.graphql5

class LanguagePreference(
  public val preferredLanguageForGame: String,
  public val defaultLanguageForGame: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LanguagePreference) return false
    if (preferredLanguageForGame != other.preferredLanguageForGame) return false
    if (defaultLanguageForGame != other.defaultLanguageForGame) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, if the two strings hash to 5 and 7, the result is 31 * 5 + 7 = 162. Because of
    // the multiplier, swapping the two values generally gives a different hash.
    var result = preferredLanguageForGame.hashCode()
    result = 31 * result + defaultLanguageForGame.hashCode()
    return result
  }

  override fun toString() =
      EncodedStringAdapter.decodeString("") +
          preferredLanguageForGame +
          EncodedStringAdapter.decodeString("") +
          defaultLanguageForGame +
          ')'
}
