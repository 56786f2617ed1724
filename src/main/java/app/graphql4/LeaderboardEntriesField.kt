/*
 * Carries a __typename together with a required EdgeList of leaderboard entries, and compares and
 * hashes by both. toString writes the companion prefix, the typename, the separator, the entries
 * and then ')'. The companion fills its text from StringTable during initialization, before any
 * instance can be printed.
 */
package app.graphql4

import app.graphql5.EdgeList

class LeaderboardEntriesField(
  val `__typename`: String,
  val `leaderboardEntries`: EdgeList,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`__typename`)
    append(typenameSeparator)
    append(`leaderboardEntries`)
    append(')')
  }

  /**
   * Both fields are non-null here, so the hash needs no null fallback: 31 times the typename hash
   * plus the entries hash.
   */
  override fun hashCode(): Int = 31 * `__typename`.hashCode() + `leaderboardEntries`.hashCode()

  override fun equals(other: Any?): Boolean = this === other ||
      other is LeaderboardEntriesField && this.`__typename` == other.`__typename` &&
      this.`leaderboardEntries` == other.`leaderboardEntries`

  companion object {
    var typenameSeparator: String = ""

    var leaderboardEntriesMessage: String = ""

    var typenameMessage: String = ""

    var prefixText: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    typenameSeparator = StringTable.lookup(""); leaderboardEntriesMessage = StringTable.lookup(""); typenameMessage = StringTable.lookup(""); prefixText = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
