package app.achievements

/** A feature the app reaches through the platform once its agents are up (AchievementManager). */
interface AppExtension
