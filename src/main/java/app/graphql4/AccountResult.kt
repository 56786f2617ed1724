/*
 * Holds a GraphQL object made of a __typename string and an accountFields NamedList, and compares
 * and hashes instances on both fields. The companion fills its string fields through
 * StringCipher.decryptString when it initializes, and toString reads the prefix and separator from
 * them.
 */
package app.graphql4

import app.graphql5.NamedList

class AccountResult(
	val __typename: String,
	val accountFields: NamedList
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true; if (other !is AccountResult) return false
		if (__typename != other.__typename) return false
		if (accountFields != other.accountFields) return false
		return true
	}
	override fun toString() = StringBuilder(toStringPrefix).append(__typename).append(toStringSeparator).append(accountFields).append(')').toString()
	override fun hashCode(): Int {
		// Example: a __typename hash of 1 and an accountFields hash of 2 give 1 * 31 + 2 = 33.
		var r = __typename.hashCode()
		r = r * 31 + accountFields.hashCode()
		return r
	}
	
	companion object {
		private lateinit var nullCheck__typename: String
		private lateinit var nullCheckAccountFields: String
		private lateinit var toStringPrefix: String
		private lateinit var toStringSeparator: String
		init { initStrings(false) }
		// Decodes the string constants used by this class.
		@JvmStatic
		fun initStrings(initCompanionStrings: Boolean) {
			// Passing true first reruns the call with false, so every field is assigned twice, and
			// the inner call cannot recurse further.
			if (initCompanionStrings) { initStrings(false) }
			nullCheck__typename = StringCipher.decryptString("")
			nullCheckAccountFields = StringCipher.decryptString("")
			toStringPrefix = StringCipher.decryptString("")
			toStringSeparator = StringCipher.decryptString("")
		}
	}
}
