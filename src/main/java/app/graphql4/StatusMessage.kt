/*
 * Wraps one required message string, which alone drives equality, hashCode and the text that
 * ToStringHelper.finish builds after the companion prefix.
 */
package app.graphql4

import app.text.ToStringHelper

class StatusMessage(
	val message: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is StatusMessage) return false
		if (message != other.message) return false
		return true
	}
	override fun toString() = ToStringHelper.finish(StringBuilder(toStringPrefix), message, ')')
	override fun hashCode() = message.hashCode()
	
	companion object {
		private lateinit var toStringPrefix: String
		private lateinit var nullCheckMessage: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			if (initCompanionStrings) { initStrings(false) }
			// Both fields are assigned on every call. The init block runs this once with false
			// when the companion first loads.
			nullCheckMessage = StringCipher.decryptString("")
			toStringPrefix = StringCipher.decryptString("")
		}
	}
}
