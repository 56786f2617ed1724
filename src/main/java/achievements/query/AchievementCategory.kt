package achievements.query

/** The kind of an achievement entry, stored by ordinal. */
enum class AchievementCategory {
    ACHIEVEMENT
}
