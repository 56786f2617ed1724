/*
 * Holds one leaderboard row: its position, rank, score, player name and player id. It exposes the
 * player as a Profile built from the name and id when the row is constructed. equals and hashCode
 * compare those five constructor values, so two rows with equal fields count as the same row in
 * sets and maps. toString joins the values with labels that the companion decodes through
 * LeaderboardInfoImpl.decodeString when the class is first loaded.
 */
package leaderboard2

import com.netflix.games.leaderboards.internal.LeaderboardEntry
import com.netflix.games.player.profiles.Profile

internal class LeaderboardEntryImpl(
    override val position: Int,
    override val rank: Int,
    override val score: Long,
    val playerName: String,
    val playerId: String?
) : LeaderboardEntry {

    /**
     * Built once for each instance; equals and hashCode ignore it and use the name and id it was
     * built from.
     */
    override val player: Profile = Profile(playerName, playerId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntryImpl) return false

        val that = other
        if (position != that.position) return false
        if (rank != that.rank) return false
        if (score != that.score) return false
        if (playerName != that.playerName) return false
        if (playerId != that.playerId) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in the same order that equals checks them, so equal rows give equal
        // hashes; a null playerId contributes 0.
        var result = position.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + playerName.hashCode()
        result = 31 * result + (playerId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "$toStringPrefix$position$rankLabel$rank$scoreLabel$score$playerNameLabel$playerName$playerIdLabel$playerId)"

    private companion object {
        lateinit var playerIdLabel: String
        lateinit var toStringPrefix: String
        lateinit var rankLabel: String
        lateinit var playerNameLabel: String
        lateinit var scoreLabel: String

        init {
            initStrings(false)
        }

        // Decodes the string constants; a true argument runs the decoding once more first.
        fun initStrings(init: Boolean) {
            if (init) {
                initStrings(false)
            }
            playerIdLabel = LeaderboardInfoImpl.decodeString("")
            toStringPrefix = LeaderboardInfoImpl.decodeString("")
            rankLabel = LeaderboardInfoImpl.decodeString("")
            playerNameLabel = LeaderboardInfoImpl.decodeString("")
            scoreLabel = LeaderboardInfoImpl.decodeString("")
        }
    }
}
