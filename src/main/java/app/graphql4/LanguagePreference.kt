/*
 * Holds one language string as a value object whose equality, hash and text form depend only on
 * that string; the companion fills its text constants once when the class loads.
 */
package app.graphql4

import app.text.ToStringHelper

class LanguagePreference(public val preferredLanguageForGame: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LanguagePreference) {
			return false
		}
		if (this.preferredLanguageForGame != other.preferredLanguageForGame) {
			return false
		}
		return true
	}

	/**
	 * Delegating to the string's own hash keeps instances that equals treats as equal hashing
	 * alike.
	 */
	override fun hashCode(): Int = preferredLanguageForGame.hashCode()

	override fun toString(): String {
		return ToStringHelper.appendTo(StringBuilder(prefix), preferredLanguageForGame, ')')
	}

	public companion object {
		public lateinit var languageMessage: String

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
			prefix = UpiHandleResult.decryptString("")
			languageMessage = UpiHandleResult.decryptString("")
		}
	}
}
