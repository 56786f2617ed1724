package app.achievements

/**
 * Outcome of an achievements request in the app.* copy; [code] is the code a failed NetflixResult carries
 * (the codes of the progression.achievements copy's status, CompositeMetrics).
 */
enum class UnlockStatus(val code: Int) {
    SUCCESS(0),
    UNLOCKED(0),
    EMPTY_RESPONSE(-1),
    FAILED(-2),
    NETWORK_ERROR(-3),
    MISSING_ID(-6),
    ACHIEVEMENT_ERROR(-7),
    LOCKED(-9)
}
