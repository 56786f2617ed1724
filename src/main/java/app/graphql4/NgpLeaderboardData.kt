/*
 * Wraps the optional ngpLeaderboard entry as Apollo Query.Data, comparing, hashing and printing it
 * by that single field.
 */
package app.graphql4

import com.apollographql.apollo3.api.Query

class NgpLeaderboardData(
   val ngpLeaderboard: LeaderboardEntry2?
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
      if (o !is NgpLeaderboardData) {
         return false
      }
      if (ngpLeaderboard != o.ngpLeaderboard) {
         return false
      }
      return true
   }

   override fun hashCode(): Int {
      // An absent leaderboard hashes to 0, so two instances with null fields are equal and share
      // that hash; toString then prints null after the prefix.
      return ngpLeaderboard?.hashCode() ?: 0
   }

   override fun toString(): String {
      return toStringPrefix + ngpLeaderboard + ')'
   }
}
