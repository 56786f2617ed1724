/*
 * Models the outcome of an achievement list fetch. Failed carries a status and an optional list.
 * Success carries a list and always reports SUCCESS. Both classes implement toString, equals and
 * hashCode by hand over their constructor values, so two results are equal when their statuses and
 * list contents match.
 */
package app.achievements2

import app.achievements.UnlockStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * The toString labels are private extensions on the companions, so the classes can refer to them
 * unqualified.
 */
private val AchievementListResult.Failed.Companion.prefix: String
    get() = StringDecoder.decode("")

private val AchievementListResult.Failed.Companion.separator: String
    get() = StringDecoder.decode("")

private val AchievementListResult.Success.Companion.prefix: String
    get() = StringDecoder.decode("")

sealed interface AchievementListResult {

    val status: UnlockStatus

    val achievements: List<AchievementEntry>?

    class Failed(
        override val status: UnlockStatus,
        override val achievements: List<AchievementEntry>? = null
    ) : AchievementListResult {

        override fun toString(): String = buildString {
            append(prefix)
            append(status)
            append(separator)
            append(achievements)
            // The closing parenthesis follows the list text.
            append(')')
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failed) return false

            if (status != other.status) return false
            if (achievements != other.achievements) return false

            return true
        }

        // The hash combines the status and the list with a multiplier of 31. A null list adds 0,
        // which keeps the hash consistent with equals.
        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + (achievements?.hashCode() ?: 0)
            return result
        }

        companion object
    }

    class Success(
        override val achievements: List<AchievementEntry>?
    ) : AchievementListResult {

        /**
         * The status is not a constructor parameter, so equals and hashCode compare only the list.
         */
        override val status: UnlockStatus = UnlockStatus.SUCCESS

        override fun toString(): String = buildString {
            append(prefix)
            append(achievements)
            append(')')
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            if (achievements != other.achievements) return false

            return true
        }

        override fun hashCode(): Int {
            return achievements?.hashCode() ?: 0
        }

        companion object
    }
}
