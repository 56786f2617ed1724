/*
 * Records an unlocked achievement by its name, its idempotentKey and an untyped unlockedAt value,
 * with value equality over all three. toString joins the three fields between a companion prefix
 * and two separators that the companion sets when it initializes.
 */
package app.graphql4

import app.hash.HashCombiner2

class UnlockedAchievement(
	val achievementName: String,
	val idempotentKey: String,
	val unlockedAt: Any
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is UnlockedAchievement) return false
		if (achievementName != other.achievementName) return false
		if (idempotentKey != other.idempotentKey) return false
		// unlockedAt is typed Any, so this comparison uses whatever equals its runtime class
		// defines.
		if (unlockedAt != other.unlockedAt) return false
		return true
	}
	override fun toString() = StringBuilder(toStringPrefix).append(achievementName).append(toStringSeparatorName).append(idempotentKey).append(toStringSeparatorKey).append(unlockedAt).append(')').toString()
	override fun hashCode(): Int {
		// The name hash is multiplied by 31 first and passed, with idempotentKey and 31, to
		// HashCombiner2.combine. The unlockedAt hash is added last, with no further
		// multiplication.
		var r = achievementName.hashCode() * 31
		r = HashCombiner2.combine(idempotentKey, r, 31)
		r = unlockedAt.hashCode() + r
		return r
	}
	
	companion object {
		private lateinit var toStringPrefix: String
		private lateinit var nullCheckUnlockedAt: String
		private lateinit var toStringSeparatorName: String
		private lateinit var toStringSeparatorKey: String
		private lateinit var nullCheckIdempotentKey: String
		private lateinit var nullCheckAchievementName: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			if (initCompanionStrings) { initStrings(false) }
			toStringPrefix = StringCipher.decryptString("")
			nullCheckUnlockedAt = StringCipher.decryptString("")
			toStringSeparatorName = StringCipher.decryptString("")
			toStringSeparatorKey = StringCipher.decryptString("")
			nullCheckIdempotentKey = StringCipher.decryptString("")
			nullCheckAchievementName = StringCipher.decryptString("")
		}
	}
}
