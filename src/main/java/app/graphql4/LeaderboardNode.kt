/*
 * Pairs a type name with an optional EntriesPage2 under onNGPLeaderboard; equality and hashing
 * cover both fields, and toString uses the prefix and separator that initStrings sets when the
 * companion loads.
 */
package app.graphql4

class LeaderboardNode(public val __typename: String, public val onNGPLeaderboard: EntriesPage2?) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardNode) {
			return false
		}
		if (this.__typename != other.__typename) {
			return false
		}
		// A != check calls equals for non-null values and treats two nulls as equal, so two nodes
		// that both lack the page still compare equal when their type names match.
		if (this.onNGPLeaderboard != other.onNGPLeaderboard) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		h = 31 * h + this.__typename.hashCode()
		h = 31 * h + (this.onNGPLeaderboard?.hashCode() ?: 0)
		return h
	}

	override fun toString(): String {
		return prefix + this.__typename + separator + this.onNGPLeaderboard + ')'
	}

	public companion object {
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
			separator = UpiHandleResult.decryptString("")
			typenameMessage = UpiHandleResult.decryptString("")
			prefix = UpiHandleResult.decryptString("")
		}
	}
}
