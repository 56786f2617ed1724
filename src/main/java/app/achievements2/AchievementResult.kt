/*
 * Models the result for one achievement, as built by AchievementStatusSync. Single carries any
 * status together with an optional entry and an optional error message. Found stands for a matched
 * success with a non-null entry and a fixed SUCCESS status. As in AchievementListResult, toString,
 * equals and hashCode are written by hand over the stored values.
 */
package app.achievements2

import app.achievements.UnlockStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

private val AchievementResult.Single.Companion.prefix: String
    get() = StringDecoder.decode("")

/**
 * These labels are private companion extensions used only to assemble toString output.
 */
private val AchievementResult.Single.Companion.arr: String
    get() = StringDecoder.decode("")

private val AchievementResult.Found.Companion.default: String
    get() = StringDecoder.decode("")

private val AchievementResult.Single.Companion.data: String
    get() = StringDecoder.decode("")

sealed interface AchievementResult {

    val status: UnlockStatus

    val achievement: AchievementEntry?

    class Single(
        override val status: UnlockStatus,
        override val achievement: AchievementEntry? = null,
        private val errorMessage: String? = null
    ) : AchievementResult {

        // A null achievement or errorMessage is appended as the text "null", so both always appear
        // in the output.
        override fun toString(): String = buildString {
            append(prefix)
            append(status)
            append(arr)
            append(achievement)
            append(data)
            append(errorMessage)
            append(')')
        }

        // The private errorMessage takes part in equality: two results with the same status and
        // entry but different messages are unequal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Single) return false

            if (status != other.status) return false
            if (achievement != other.achievement) return false
            if (errorMessage != other.errorMessage) return false

            return true
        }

        // Each field is folded in with a multiplier of 31, and null fields add 0. For example,
        // with a null entry and a null message the result is status.hashCode() * 961.
        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + (achievement?.hashCode() ?: 0)
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            return result
        }

        companion object
    }

    class Found(
        override val achievement: AchievementEntry
    ) : AchievementResult {

        /**
         * Found always reports SUCCESS, so equality depends only on the entry.
         */
        override val status: UnlockStatus = UnlockStatus.SUCCESS

        override fun toString(): String = buildString {
            append(default)
            append(achievement)
            append(')')
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Found) return false

            if (achievement != other.achievement) return false

            return true
        }

        /**
         * The entry is non-null, so no null fallback is needed.
         */
        override fun hashCode(): Int {
            return achievement.hashCode()
        }

        companion object
    }
}
