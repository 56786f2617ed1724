/*
 * Wraps one nullable fullHandle string as a value object. equals and hashCode use only that field,
 * and toString hands the prefix, the handle and ')' to ToStringHelper.finish.
 */
package app.graphql4

import app.text.ToStringHelper

class FullHandleWrapper(
	val fullHandle: String?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is FullHandleWrapper) return false
		if (fullHandle != other.fullHandle) return false
		return true
	}
	override fun toString() = ToStringHelper.finish(StringBuilder(toStringPrefix), fullHandle, ')')
	override fun hashCode() = fullHandle.hashCode()
	
	companion object {
		private lateinit var toStringPrefix: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			// The companion init block calls this with false, so the prefix is set before toString
			// reads it.
			if (initCompanionStrings) { initStrings(false) }
			toStringPrefix = StringCipher.decryptString("")
		}
	}
}
