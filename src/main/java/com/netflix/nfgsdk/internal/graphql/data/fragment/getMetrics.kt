/*
 * Holds an achievement status as a GraphQL __typename plus two nullable variants, one for an
 * unlocked and one for a locked achievement, with value equality, hashing and a readable string
 * over all three. Nothing here stops both variants from being set or both from being null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Achievement status fragment holding the unlocked or the locked variant.
 */
class getMetrics(
        private val typename: String,
        private val unlocked: OnNGPAchievementUnlocked?,
        private val locked: OnNGPAchievementLocked?
) : Fragment.Data {

    fun typename(): String = typename

    fun unlocked(): OnNGPAchievementUnlocked? = unlocked

    fun locked(): OnNGPAchievementLocked? = locked

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is getMetrics) return false

        if (typename != other.typename) return false
        if (unlocked != other.unlocked) return false
        if (locked != other.locked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Null variants add 0, so with typename "A" (hash 65) and both variants null the result is
        // 31 * (31 * 65) = 62465.
        result = 31 * result + (unlocked?.hashCode() ?: 0)
        result = 31 * result + (locked?.hashCode() ?: 0)
        return result
    }

    /**
     * The text uses the GraphQL-style names, not the Kotlin class and property names.
     */
    override fun toString(): String =
            "AchievementStatus(__typename=$typename, onNGPAchievement_Unlocked=$unlocked, onNGPAchievement_Locked=$locked)"

    /**
     * The timestamps are typed Any, so equality and hashing depend on whatever objects the scalar
     * adapters produced for them.
     */
    class OnNGPAchievementUnlocked(
            private val unlockedAt: Any,
            private val markedReadAt: Any?
    ) {
        fun unlockedAt(): Any = unlockedAt

        fun markedReadAt(): Any? = markedReadAt

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is getMetrics.OnNGPAchievementUnlocked) return false

            if (unlockedAt != other.unlockedAt) return false
            if (markedReadAt != other.markedReadAt) return false

            return true
        }

        override fun hashCode(): Int {
            var result = unlockedAt.hashCode()
            result = 31 * result + (markedReadAt?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "OnNGPAchievement_Unlocked(unlockedAt=$unlockedAt, markedReadAt=$markedReadAt)"
    }

    class OnNGPAchievementLocked(private val isHidden: Boolean) {
        fun isHidden(): Boolean = isHidden

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is getMetrics.OnNGPAchievementLocked) return false

            return isHidden == other.isHidden
        }

        /**
         * Uses the Boolean hash, which on the JVM is 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int = isHidden.hashCode()

        override fun toString(): String = "OnNGPAchievement_Locked(isHidden=$isHidden)"
    }
}
