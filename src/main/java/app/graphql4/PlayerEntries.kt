/*
 * Holds a name with optional player-centric leaderboard entries as a value type whose equals,
 * hashCode and toString each cover the name first and the entries second.
 */
package app.graphql4

class PlayerEntries(
    val name: String,
    val playerCentricEntries: LeaderboardEntriesItem?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is PlayerEntries)) return false
        if (this.name != other.name) return false
        if (this.playerCentricEntries != other.playerCentricEntries) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // With a name hash of h and no entries, the result is 31 * h, because the nullable
        // hashCode of null is 0.
        result = 31 * result + playerCentricEntries.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(name)
        append(separatorLabel)
        append(playerCentricEntries)
        append(')')
    }

    companion object {
        private val prefixLabel = UpiHandleResult.decryptString("")
        private val separatorLabel = UpiHandleResult.decryptString("")
    }
}
