package com.netflix.games.progression.achievements.db

import achievements.query.AchievementStatus2

/**
 * Where a stored achievement entry stands between the local store, the server and the player's notice;
 * stored by ordinal.
 */
enum class getMetrics {
    LOCKED,
    UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK,
    UNLOCKED_AWAIT_SERVER_NOTIFY,
    UNLOCKED_NOTIFIED,
    OFFLINE_UNLOCKED_NOTIFY_USER,
    OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY;

    /** Checks on a state and the stored codes the filtered lists query by. */
    companion object set {
        /** Stored status codes (the entries' AchievementStatus2) of the unlocked achievements. */
        fun diff(): List<Int> = listOf(AchievementStatus2.UNLOCKED.code, AchievementStatus2.MARKED_READ.code)

        /** Stored status codes of the locked achievements, hidden ones included. */
        fun CompositeMetrics(): List<Int> = listOf(AchievementStatus2.LOCKED.code, AchievementStatus2.HIDDEN.code)

        /** True when the player sees the achievement as locked. */
        fun set(state: getMetrics): Boolean = state == LOCKED

        /** True when the server already holds the unlock. */
        fun diff(state: getMetrics): Boolean = state == UNLOCKED_AWAIT_SERVER_NOTIFY || state == UNLOCKED_NOTIFIED

        /** True when the unlock still waits for the server. */
        fun setIsValid(state: getMetrics): Boolean =
            state == UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK || state == OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY

        /** True when the entry may be unlocked offline. */
        fun CompositeMetrics(state: getMetrics): Boolean = state == LOCKED

        /** True when the entry may still be unlocked. */
        fun isValid(state: getMetrics): Boolean = state == LOCKED || state == UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK
    }
}
