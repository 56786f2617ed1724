/*
 * Holds an entity identified by unifiedEntityId with an optional LinkUrl artwork, and compares and
 * hashes it on both fields. The companion sets the toString prefix and separator when it
 * initializes, before any toString call can read them.
 */
package app.graphql4

import app.graphql5.LinkUrl

class ArtworkEntity(
	val unifiedEntityId: String,
	val artwork: LinkUrl?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is ArtworkEntity) return false
		if (unifiedEntityId != other.unifiedEntityId) return false
		if (artwork != other.artwork) return false
		return true
	}
	override fun toString() = StringBuilder(toStringPrefix).append(unifiedEntityId).append(toStringSeparator).append(artwork).append(')').toString()
	override fun hashCode(): Int {
		var r = unifiedEntityId.hashCode()
		// A null artwork hashes to 0, so an id hash of 5 gives 5 * 31 + 0 = 155.
		r = r * 31 + artwork.hashCode()
		return r
	}
	
	companion object {
		private lateinit var toStringPrefix: String
		private lateinit var toStringSeparator: String
		private lateinit var nullCheckUnifiedEntityId: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			if (initCompanionStrings) { initStrings(false) }
			toStringPrefix = StringCipher.decryptString("")
			toStringSeparator = StringCipher.decryptString("")
			nullCheckUnifiedEntityId = StringCipher.decryptString("")
		}
	}
}
