/*
 * Carries a __typename and a required EdgeList of leaderboard entries as a value object. The
 * companion decodes its four string fields once when it initializes, and toString needs the prefix
 * and separator from them.
 */
package app.graphql4

import app.graphql5.EdgeList

class LeaderboardResult(
	val __typename: String,
	val leaderboardEntries: EdgeList
) {
	override fun equals(other: Any?): Boolean {
		// This type check rejects a LeaderboardPage2 even when its fields are identical, since
		// neither class extends the other.
		if (this === other) return true; if (other !is LeaderboardResult) return false
		if (__typename != other.__typename) return false
		if (leaderboardEntries != other.leaderboardEntries) return false
		return true
	}
	override fun toString() = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(leaderboardEntries).append(')').toString()
	override fun hashCode(): Int {
		var r = __typename.hashCode()
		r = r * 31 + leaderboardEntries.hashCode()
		return r
	}
	
	companion object {
		private lateinit var nullCheckEntries: String
		private lateinit var toStringSeparator: String
		private lateinit var nullCheckTypename: String
		private lateinit var toStringPrefix: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			if (initCompanionStrings) { initStrings(false) }
			nullCheckTypename = StringCipher.decryptString("")
			toStringPrefix = StringCipher.decryptString("")
			nullCheckEntries = StringCipher.decryptString("")
			toStringSeparator = StringCipher.decryptString("")
		}
	}
}
