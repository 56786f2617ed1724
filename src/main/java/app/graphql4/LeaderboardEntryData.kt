/*
 * Carries a GraphQL type name with an optional leaderboard entry node, and bases equality, hashing
 * and text form on both.
 */
package app.graphql4

import app.graphql5.EdgeNode

data class LeaderboardEntryData(
  val typename: String,
  val leaderboardEntry: EdgeNode?
) {
  companion object {
    var separator: String = ""

    var toStringPrefix: String = ""

    var nullMessage: String = ""

    /**
     * Runs initStrings(false) once when the companion is first used, so the separator and prefix
     * are ready before toString reads them.
     */
    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      separator = UpiHandleResult.decryptString("")

      toStringPrefix = UpiHandleResult.decryptString("")

      nullMessage = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is LeaderboardEntryData) return false

    return true &&
        typename == other.typename &&
        leaderboardEntry == other.leaderboardEntry
  }

  override fun hashCode(): Int {
    var result =  typename.hashCode()
    // A missing entry adds 0, so two values with equal type names and null entries share a hash.
    result = 31 * result + (leaderboardEntry?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = StringBuilder(toStringPrefix).append(typename).append(separator).append(leaderboardEntry).append(')').toString()
}
