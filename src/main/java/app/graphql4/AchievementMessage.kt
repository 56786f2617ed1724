/*
 * Pairs a required achievement name with an optional message, giving value equality and a readable
 * form. The toString labels are decoded into the companion at class load. toString hands the
 * partly built text, the nullable message and the closing character to ToStringHelper.build.
 */
package app.graphql4

import app.text.ToStringHelper

class AchievementMessage(
    val achievementName: String,
    val message: String?,
) {
    companion object {
        private var toStringPrefix = ""
        private var messageLabel = ""
        private var achievementNameParamName = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
            messageLabel = StringDecoder2.decryptString("")
            achievementNameParamName = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementMessage) return false

        if (achievementName != other.achievementName) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = achievementName.hashCode()
        // A null message adds 0, so two instances with the same name and no message hash alike,
        // which matches equals.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ToStringHelper.build(
        StringBuilder(toStringPrefix)
            .append(achievementName)
            .append(messageLabel),
        message,
        ')')

}
