/*
 * Serves as the Mutation.Data payload carrying an optional list of TestCell. Equality and hashing
 * go to that list, and ListJoiner.finish renders it after the companion prefix.
 */
package app.graphql4

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Mutation

class AchievementsData2(
	val allocateSyntheticTests: List<TestCell>?
) : Mutation.Data {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is AchievementsData2) return false
		// List equality compares elements in order, and null equals only null.
		if (allocateSyntheticTests != other.allocateSyntheticTests) return false
		return true
	}
	override fun toString() = ListJoiner.finish(StringBuilder(toStringPrefix), allocateSyntheticTests, ')')
	override fun hashCode() = allocateSyntheticTests.hashCode()
	
	companion object {
		private lateinit var toStringPrefix: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			if (initCompanionStrings) { initStrings(false) }
			toStringPrefix = StringCipher.decryptString("")
		}
	}
}
