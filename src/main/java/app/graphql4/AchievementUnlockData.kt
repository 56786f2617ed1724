/*
 * Holds the list of unlock results that a mutation returns. Its toString prints that list after a
 * prefix that StringDecoder2 supplies when the class initializes.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

data class AchievementUnlockData(
  val ngpAchievement_unlock: List<AchievementUnlockResult>,
) : Mutation.Data {
  override fun toString(): String =
    StringBuilder(toStringPrefix).append(ngpAchievement_unlock).append(')').toString()

  companion object {
    lateinit var unlocksNullMessage: String

    lateinit var toStringPrefix: String

    // Decodes the string constants; a true flag decodes them once more beforehand.
    fun initStrings(twice: Boolean) {
      if (twice) initStrings(false)

      unlocksNullMessage = StringDecoder2.decryptString("")
      toStringPrefix = StringDecoder2.decryptString("")
    }

    // Runs when the companion is first initialized, so toStringPrefix is set before any instance
    // can call toString.
    init {
      initStrings(false)
    }
  }
}
