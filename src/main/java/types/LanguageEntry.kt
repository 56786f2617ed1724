package types

/** Why a not-yet-unlocked achievement is shown locked (uiInfra.api.models.AchievementStatus.HiddenStatus). */
enum class LanguageEntry {
    LOCKED,
    IN_PROGRESS
}
