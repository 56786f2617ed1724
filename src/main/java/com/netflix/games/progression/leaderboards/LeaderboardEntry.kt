package com.netflix.games.progression.leaderboards

import com.netflix.games.player.profiles.Profile

/**
 * Represents a single entry in a leaderboard.
 *
 * @property position The position of this entry.
 * @property rank The rank of this entry.
 * @property score The score achieved.
 * @property profile The profile associated with this entry.
 */
data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val score: Long,
    val profile: Profile
) {
    override fun toString(): String {
        return positionLabel + position + rankSeparator + rank + rankLabel + score + scoreLabel + profile
    }

    companion object {
        internal lateinit var profileLabel: String
        internal lateinit var positionLabel: String
        internal lateinit var rankLabel: String
        internal lateinit var scoreLabel: String
        internal lateinit var rankSeparator: String

        internal var decryptKey: CharArray? = null

        init {
            initStrings()
        }

        internal fun initStrings(again: Boolean = false) {
            if(again)
                initStrings()
            profileLabel = decryptLeaderboardString("")
            positionLabel = decryptLeaderboardString("")
            rankLabel = decryptLeaderboardString("")
            scoreLabel = decryptLeaderboardString("")
            rankSeparator = decryptLeaderboardString("")
        }

        // Decodes an obfuscated string by XOR with a lazily built key table.
        internal fun decryptLeaderboardString(str: String): String {
            var v: Int
            if(decryptKey == null){
                decryptKey = CharArray(Short.MAX_VALUE.toInt())
                v = 3
                repeat(Short.MAX_VALUE.toInt()) { index ->
                    v = (((v xor index) + v) + 67) % 63
                    decryptKey!![index] = v.toChar()
                }
            }
            val result = CharArray(str.length)
            val keychars = str.toCharArray()
            repeat(str.length) { index ->
                result[index] = (result[index] + (keychars[index].code xor decryptKey!![index].code)).toChar()
            }
            return String(result)
        }
    }
}
