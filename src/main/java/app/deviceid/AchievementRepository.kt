package app.deviceid

/** The telemetry scheduler's queue store. */
class AchievementRepository : QueueStore {
    companion object {
        /** Holder of this package's hidden strings: returns what it is given. */
        @JvmStatic
        fun decode(s: String) = s
    }
}
