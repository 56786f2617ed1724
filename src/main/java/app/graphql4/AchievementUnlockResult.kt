package app.graphql4

// The outcome of unlocking one achievement: the success or one of the two errors, by type name.
data class AchievementUnlockResult(
    val typename: String,
    val achievementUnlockSuccess: UnlockedAchievement?,
    val achievementUnknownAchievementError: AchievementNotice?,
    val achievementArchivedAchievementError: AchievementMessage?,
)
