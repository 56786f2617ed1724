/*
 * Pairs an Achievement with any UnlockStatus as an AchievementInfo; toString writes the prefix,
 * status, separator and achievement, then a literal closing parenthesis.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement

data class StatusAchievement(override val status: UnlockStatus, override val achievement: Achievement) : AchievementInfo {
    companion object {
        private val toStringSeparator = StringDecoder.decode("")
        private val toStringPrefix = StringDecoder.decode("")
    }

    override fun toString() = "$toStringPrefix$status$toStringSeparator$achievement)"
}
