/*
 * Has the same shape as the item holder but requires the edge list: a value object over a type
 * name and entries, whose text form uses prefix and separator constants that are decoded when the
 * companion loads.
 */
package app.graphql4

import app.graphql5.EdgeList

class LeaderboardEntriesNode(public val __typename: String,
		public val leaderboardEntries: EdgeList) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardEntriesNode) {
			return false
		}
		if (this.__typename != other.__typename) {
			return false
		}
		if (this.leaderboardEntries != other.leaderboardEntries) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		h = 31 * h + this.__typename.hashCode()
		// The list is non-null here, so its hash is taken directly with no zero fallback.
		h = 31 * h + this.leaderboardEntries.hashCode()
		return h
	}

	override fun toString(): String {
		return prefix + this.__typename + separator + this.leaderboardEntries + ')'
	}

	public companion object {
		public lateinit var leaderboardEntriesMessage: String

		public lateinit var separator: String

		public lateinit var typenameMessage: String

		public lateinit var prefix: String

		init {
			initStrings(false)
		}

		// Decodes the string constants of this class; with reload set, decodes them twice.
		@JvmStatic
		public fun initStrings(reload: Boolean) {
			if (reload) {
				initStrings(false)
			}
			// Each constant goes through the shared UpiHandleResult.decryptString, which builds
			// its key table on first use.
			leaderboardEntriesMessage = UpiHandleResult.decryptString("")
			separator = UpiHandleResult.decryptString("")
			typenameMessage = UpiHandleResult.decryptString("")
			prefix = UpiHandleResult.decryptString("")
		}
	}
}
