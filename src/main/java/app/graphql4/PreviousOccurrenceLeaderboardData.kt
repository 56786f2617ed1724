/*
 * Wraps an optional previous-occurrence leaderboard item as Apollo Query.Data, with equality,
 * hashing and printing all resting on that one field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class PreviousOccurrenceLeaderboardData(
   val ngpLeaderboard_previousOccurrence: LeaderboardItem3?
) : Query.Data {

   companion object{
      lateinit var toStringPrefix: String

      init{
         initStrings(false)
      }

      // Decodes the string used by toString.
      @JvmStatic
      fun initStrings(reinit: Boolean) {
         if(reinit) initStrings(false)
         toStringPrefix = StringTable.decryptString("")
      }
   }

   override fun equals(o: Any?): Boolean {
      if (this === o) {
         return true
      }
      if (o !is PreviousOccurrenceLeaderboardData) {
         return false
      }
      return ngpLeaderboard_previousOccurrence == o.ngpLeaderboard_previousOccurrence
   }

   override fun hashCode(): Int {
      // A null item gives 0, and a present one passes on its own hashCode unchanged, consistent
      // with equals delegating to the item's equals.
      return ngpLeaderboard_previousOccurrence?.hashCode() ?: 0
   }

   override fun toString(): String {
      return toStringPrefix + ngpLeaderboard_previousOccurrence + ')'
   }
}
