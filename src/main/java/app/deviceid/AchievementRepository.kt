package app.deviceid

/** The telemetry scheduler's queue store. */
class AchievementRepository : QueueStore
