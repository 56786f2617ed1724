/*
 * Serves as mutation response data holding a list of AchievementMutationResult items. Equality and
 * hashing go to the list, so two instances match when their lists hold equal items in the same
 * order. toString passes a decoded prefix, the list and ')' to ListJoiner.appendAndClose.
 */
package app.graphql4

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Mutation

class UnlockedAchievementsData(
  private val items: List<AchievementMutationResult>) : Mutation.Data {
  fun getItems(): List<AchievementMutationResult> = items

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnlockedAchievementsData) return false
      if (items != other.items) return false
      return true
  }

  override fun hashCode(): Int = items.hashCode()

  override fun toString(): String {
      val sb = StringBuilder(toStringPrefix)
      val addr = items
      val result = ListJoiner.appendAndClose(sb, addr, ')')
      return result
  }

  companion object {
      internal lateinit var nullCheckMessage: String

      internal lateinit var toStringPrefix: String

      init {
          initStrings(false)
      }

      // Decodes the string constants used by this class.
      @JvmStatic
      fun initStrings(doInit: Boolean) {
          // With true, the false pass runs first, then both strings are decoded again.
          if (doInit) {
              initStrings(false)
          }
          nullCheckMessage = StringDecoder2.decryptString("")
          toStringPrefix = StringDecoder2.decryptString("")
      }
  }
}
