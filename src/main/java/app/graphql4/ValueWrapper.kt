/*
 * Wraps one nullable value string. Equality, hashCode and toString rest on that field alone, a
 * null value hashes to 0, and ToStringHelper.finish completes the text after the companion prefix.
 */
package app.graphql4

import app.text.ToStringHelper

class ValueWrapper(
	val value: String?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is ValueWrapper) return false
		if (value != other.value) return false
		return true
	}
	override fun toString() = ToStringHelper.finish(StringBuilder(toStringPrefix), value, ')')
	override fun hashCode() = value.hashCode()
	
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
