/*
 * Pairs a required achievementName with an optional message and compares instances field by field.
 * toString hands the companion prefix, the name, the separator and the nullable message to
 * ToStringHelper.finish, with ')' as the closing character.
 */
package app.graphql4

import app.text.ToStringHelper

class AchievementNotice(
	val achievementName: String,
	val message: String?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is AchievementNotice) return false
		if (achievementName != other.achievementName) return false
		if (message != other.message) return false
		return true
	}
	override fun toString() = ToStringHelper.finish(StringBuilder(toStringPrefix).append(achievementName).append(toStringSeparator), message, ')')
	override fun hashCode(): Int {
		var r = achievementName.hashCode()
		// A null message hashes to 0 through Kotlin's nullable hashCode, so it adds nothing beyond
		// the name hash times 31.
		r = r * 31 + message.hashCode()
		return r
	}
	
	companion object {
		private lateinit var toStringPrefix: String
		private lateinit var toStringSeparator: String
		private lateinit var nullCheckAchievementName: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			if (initCompanionStrings) { initStrings(false) }
			toStringPrefix = StringCipher.decryptString("")
			toStringSeparator = StringCipher.decryptString("")
			nullCheckAchievementName = StringCipher.decryptString("")
		}
	}
}
