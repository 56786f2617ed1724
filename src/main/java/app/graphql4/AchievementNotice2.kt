/*
 * Value object that pairs a required achievement name with an optional message, with equality and
 * hashing over both. toString builds the prefix and the name itself. It then hands the builder,
 * the nullable message and the closing ')' to ToStringHelper.appendValue to finish the string.
 */
package app.graphql4

import app.text.ToStringHelper

class AchievementNotice2(
    val achievementName: String,
    val message: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementNotice2) return false
        if (achievementName != other.achievementName) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null message adds 0, so the hash is then achievementName.hashCode() * 31.
        var result = achievementName.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ToStringHelper.appendValue(
        StringBuilder(toStringPrefix)
            .append(achievementName)
            .append(toStringSeparatorOne),
        message, ')',
    )

    companion object {
        private lateinit var achievementNameParamName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorOne: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringSeparatorOne=UpiHandleResult.decryptString("")
    achievementNameParamName=UpiHandleResult.decryptString("")
    toStringPrefix=UpiHandleResult.decryptString("")
}

        // This runs when the class is first initialized, so the lateinit strings are set before
        // toString is reached.
        init {
            initStrings(
            false
            )
        }
    }
}
