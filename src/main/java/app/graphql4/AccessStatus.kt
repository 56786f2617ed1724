/*
 * Holds a name and an optional leaderboard entry, with value equality, a matching hash and a
 * readable string. equals and hashCode use both fields, so two instances with equal names and both
 * entries null are equal; the companion fills the string pieces that toString uses once, when the
 * class is initialized.
 */
package app.graphql4

public class AccessStatus(
  public val name: String,
  public val currentPlayerEntry: LeaderboardEntryWrapper?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AccessStatus) {
      return false
    }
    val that: AccessStatus = other
    if (!name.equals(that.name)) {
      return false
    }
    if (!(currentPlayerEntry == that.currentPlayerEntry)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // A null entry adds 0, so an instance with no entry hashes to 31 * name.hashCode().
    result = 31 * result + (currentPlayerEntry?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = StringBuilder(prefixString).append(name).append(separator).append(currentPlayerEntry).append(')').toString()

  public companion object {
    internal lateinit var prefixString: String

    internal lateinit var separator: String

    internal lateinit var nameNullMessage: String

    init {
      initStrings(false)
    }

    @JvmStatic
    public fun initStrings(reentry: Boolean) {
      if (reentry) {
        initStrings(false)
      }
      prefixString = EncodedStrings.decode("")
      separator = EncodedStrings.decode("")
      nameNullMessage = EncodedStrings.decode("")
    }
  }
}
