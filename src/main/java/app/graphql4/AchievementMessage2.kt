/*
 * Holds an achievement name with an optional message as a value: two instances are equal only when
 * both fields match, the hash mixes the same two fields in that order, and toString frames them
 * with labels resolved once in the companion object.
 */
package app.graphql4

class AchievementMessage2(
    val achievementName: String,
    val message: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is AchievementMessage2)) return false
        if (this.achievementName != other.achievementName) return false
        if (this.message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        // Kotlin's nullable hashCode gives 0 for a null message, so a name hashing to h with no
        // message yields 31 * h.
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append(prefixLabel)
        append(achievementName)
        append(separatorLabel)
        append(message)
        append(')')
    }

    companion object {
        private val separatorLabel = UpiHandleResult.decryptString("")
        private val prefixLabel = UpiHandleResult.decryptString("")
    }
}
