package com.netflix.games.progression.achievements.db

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
        /** Stored codes of the unlocked states (every state but LOCKED). */
        fun diff(): List<Int> = values().filter { it != LOCKED }.map { it.ordinal }

        /** Stored codes of the locked states. */
        fun CompositeMetrics(): List<Int> = listOf(LOCKED.ordinal)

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
