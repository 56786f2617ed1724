/*
 * Pairs a required name with an optional further page of leaderboard entries, and defines
 * equality, hashing and text form over both fields.
 */
package app.graphql4

data class EntriesPage2(
  val name: String,
  val moreEntries: LeaderboardEntriesNode?
) {
  companion object {
    var nullMessage: String = ""

    var separator: String = ""

    var toStringPrefix: String = ""

    init {

      initStrings(false)
    }

    // Decodes the string constants of this class.
    fun initStrings(`func`: Boolean) {
      if (`func`)
        initStrings(false)

      nullMessage = UpiHandleResult.decryptString("")

      separator = UpiHandleResult.decryptString("")

      toStringPrefix = UpiHandleResult.decryptString("")

    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is EntriesPage2) return false

    return true &&
        name == other.name &&
        moreEntries == other.moreEntries
  }

  override fun hashCode(): Int {
    var result =  name.hashCode()
    // Field hashes are combined with a multiplier of 31: with a name hash of 5 and no further
    // entries the result is 31 * 5 + 0 = 155.
    result = 31 * result + (moreEntries?.hashCode() ?: 0)
    return result
  }

  /**
   * Reads as prefix, name, separator, entries, then a closing parenthesis; null entries show as
   * null.
   */
  override fun toString(): String = StringBuilder(toStringPrefix).append(name).append(separator).append(moreEntries).append(')').toString()
}
