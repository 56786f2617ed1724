/*
 * Holds one page of leaderboard entries, the cursors at its two ends, and flags saying whether
 * more entries exist after the end or before the start. The flags are stored as properties and
 * returned through the interface's hasMoreAfterEnd and hasMoreBeforeStart methods. equals and
 * hashCode cover all five values and compare the entry list element by element, so their results
 * rest on each entry's own equals and hashCode. The toString labels are decoded once, when the
 * companion loads.
 */
package leaderboard2

import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.leaderboards.internal.LeaderboardPage

internal class LeaderboardPageImpl(
    override val startCursor: String?,
    override val endCursor: String?,
    val hasMoreAfterEnd: Boolean,
    val hasMoreBeforeStart: Boolean,
    override val leaderboardEntries: List<LeaderboardEntry>
) : LeaderboardPage {

    /**
     * The property and the method share a name; inside the body the bare name resolves to the
     * property, so the call does not recurse.
     */
    override fun hasMoreAfterEnd(): Boolean {
        return hasMoreAfterEnd
    }

    override fun hasMoreBeforeStart(): Boolean {
        return hasMoreBeforeStart
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardPageImpl) return false

        val that = other
        if (startCursor != that.startCursor) return false
        if (endCursor != that.endCursor) return false
        if (hasMoreAfterEnd != that.hasMoreAfterEnd) return false
        if (hasMoreBeforeStart != that.hasMoreBeforeStart) return false
        if (leaderboardEntries != that.leaderboardEntries) return false
        return true
    }

    override fun hashCode(): Int {
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        // Each flag contributes 1 or 0, in the same field order that equals uses.
        result = 31 * result + (if (hasMoreAfterEnd) 1 else 0)
        result = 31 * result + (if (hasMoreBeforeStart) 1 else 0)
        result = 31 * result + leaderboardEntries.hashCode()
        return result
    }

    override fun toString(): String =
        "$toStringPrefix$startCursor$endCursorLabel$endCursor$hasMoreAfterEndLabel$hasMoreAfterEnd$hasMoreBeforeStartLabel$hasMoreBeforeStart$entriesLabel$leaderboardEntries)"

    private companion object {
        lateinit var hasMoreAfterEndLabel: String
        lateinit var hasMoreBeforeStartLabel: String
        lateinit var toStringPrefix: String
        lateinit var entriesLabel: String
        lateinit var endCursorLabel: String

        init {
            initStrings(false)
        }

        // Decodes the string constants; a true argument runs the decoding once more first.
        fun initStrings(init: Boolean) {
            if (init) {
                initStrings(false)
            }
            hasMoreAfterEndLabel = LeaderboardInfoImpl.decodeString("")
            hasMoreBeforeStartLabel = LeaderboardInfoImpl.decodeString("")
            toStringPrefix = LeaderboardInfoImpl.decodeString("")
            entriesLabel = LeaderboardInfoImpl.decodeString("")
            endCursorLabel = LeaderboardInfoImpl.decodeString("")
        }
    }
}
