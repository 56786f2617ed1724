/*
 * Wraps a single nullable description, which alone drives equality and hashing. toString passes
 * the companion prefix, the description and ')' to ToStringHelper.finish.
 */
package app.graphql4

import app.text.ToStringHelper

class DescriptionWrapper(
	val description: String?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is DescriptionWrapper) return false
		if (description != other.description) return false
		return true
	}
	override fun toString() = ToStringHelper.finish(StringBuilder(toStringPrefix), description, ')')
	/**
	 * A null description hashes to 0, the same as any other wrapper of null.
	 */
	override fun hashCode() = description.hashCode()
	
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
