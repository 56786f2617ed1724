package achievements.query

/**
 * Where a profile's achievement stands: still locked (HIDDEN when its details are not shown yet), unlocked,
 * or unlocked and seen by the player (MARKED_READ). Stored by [code].
 */
enum class AchievementStatus2(val code: Int) {
    LOCKED(0),
    HIDDEN(1),
    UNLOCKED(2),
    MARKED_READ(3);

    companion object {
        @JvmStatic
        fun from(isHidden: Boolean, locked: Boolean, marked: Boolean): AchievementStatus2 = when {
            locked -> if (isHidden) HIDDEN else LOCKED
            marked -> MARKED_READ
            else -> UNLOCKED
        }

        @JvmStatic
        fun canUnlock(status: AchievementStatus2): Boolean = status == LOCKED || status == HIDDEN

        /** The flags of a logged record (AchievementDbRecord) read from a status. */
        val converter: Companion get() = this

        fun statusOf(status: AchievementStatus2): Boolean = status == MARKED_READ

        fun progressOf(status: AchievementStatus2): Boolean = canUnlock(status)

        fun visibilityOf(status: AchievementStatus2): Boolean = status == MARKED_READ

        fun deliveryOf(status: AchievementStatus2): Boolean = !canUnlock(status)
    }
}

/** The stored codes of [AchievementStatus2], as the DAO's queries read them; null for an unknown code. */
object AchievementStatusLookup {
    @JvmStatic
    fun fromValue(code: Int): AchievementStatus2? = AchievementStatus2.values().firstOrNull { it.code == code }

    @JvmStatic
    fun fromCode(code: Int): AchievementStatus2? = fromValue(code)

    @JvmStatic
    fun fromOrdinal(ordinal: Int): AchievementStatus2? = AchievementStatus2.values().getOrNull(ordinal)
}
