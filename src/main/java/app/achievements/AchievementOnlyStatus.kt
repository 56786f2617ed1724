/*
 * Wraps an Achievement as an AchievementInfo whose status is always UNLOCKED; toString prints the
 * prefix, the achievement, then a literal closing parenthesis.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement

data class AchievementOnlyStatus(override val achievement: Achievement) : AchievementInfo {
    companion object {
        private val toStringPrefix = StringDecoder.decode("")
    }

    override val status = UnlockStatus.UNLOCKED

    override fun toString() = "$toStringPrefix$achievement)"
}
