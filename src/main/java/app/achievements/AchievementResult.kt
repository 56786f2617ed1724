package app.achievements

import com.netflix.games.progression.achievements.Achievement

/** The answer to a list request: its status and, on success, the achievements. */
interface AchievementResult {
    val status: UnlockStatus

    val achievements: List<Achievement>?
}

/** The answer to an unlock request: its status and the achievement. */
interface AchievementInfo {
    val status: UnlockStatus

    val achievement: Achievement
}
