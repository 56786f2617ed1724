/*
 * Holds a __typename and an optional NamedEntries3 branch named onNGPLeaderboard. equals and
 * hashCode use both fields. toString renders them between label text on the companion, which
 * initStrings loads from StringTable once at companion initialization.
 */
package app.graphql4

class LeaderboardField2(
  val `__typename`: String,
  val `onNGPLeaderboard`: NamedEntries3?,
) {
  override fun toString(): String = buildString {
    append(prefixText)
    append(`__typename`)
    append(leaderboardSeparator)
    append(`onNGPLeaderboard`)
    append(')')
  }

  /**
   * A missing leaderboard branch adds 0, so two typename-only values with the same typename hash
   * alike.
   */
  override fun hashCode(): Int = 31 * `__typename`.hashCode() + (`onNGPLeaderboard`?.hashCode() ?: 0)

  override fun equals(other: Any?): Boolean = this === other ||
      other is LeaderboardField2 && this.`__typename` == other.`__typename` &&
      this.`onNGPLeaderboard` == other.`onNGPLeaderboard`

  companion object {
    var leaderboardSeparator: String = ""

    var prefixText: String = ""

    var typenameMessage: String = ""

    fun initStrings(initPascalCase: Boolean): Unit { if (initPascalCase) Companion.initStrings(false)
    prefixText = StringTable.lookup(""); typenameMessage = StringTable.lookup(""); leaderboardSeparator = StringTable.lookup("") }

    init { initStrings(false) }
  }
}
