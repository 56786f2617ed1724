/*
 * Holds a type name with two optional fragments, one for an available handle and one for an
 * unavailable-handle error. It also hosts decryptString, which every class shown here uses for its
 * text constants: it lazily builds one shared key table and XORs each character with the entry at
 * its position.
 */
package app.graphql4

class UpiHandleResult(
		public val __typename: String,
		public val onUPIHandleAvailable: LocalizedDescriptionHolder?,
		public val onUPIHandleUnavailableError: AlertWrapper2?) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is UpiHandleResult) {
			return false
		}
		if (this.__typename != other.__typename) {
			return false
		}
		if (this.onUPIHandleAvailable != other.onUPIHandleAvailable) {
			return false
		}
		if (this.onUPIHandleUnavailableError != other.onUPIHandleUnavailableError) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		h = 31 * h + this.__typename.hashCode()
		h = 31 * h + (this.onUPIHandleAvailable?.hashCode() ?: 0)
		h = 31 * h + (this.onUPIHandleUnavailableError?.hashCode() ?: 0)
		return h
	}

	override fun toString(): String {
		return buildString {
			append(prefix)
			append(this@UpiHandleResult.__typename)
			append(availableSeparator)
			// StringBuilder.append writes "null" for an absent fragment, so missing branches still
			// show in the output.
			append(onUPIHandleAvailable)
			append(unavailableSeparator)
			append(onUPIHandleUnavailableError)
			append(')')
		}
	}

	public companion object {

		@JvmField
		public var decryptionTable: CharArray? = null

		public lateinit var typenameMessage: String

		public lateinit var availableSeparator: String

		public lateinit var prefix: String

		public lateinit var unavailableSeparator: String

		init {
			initStrings(false)
		}

		// Decodes the string constants of this class; with reload set, decodes them twice.
		@JvmStatic
		public fun initStrings(reload: Boolean) {
			if (reload) {
				initStrings(false)
			}
			typenameMessage = decryptString("")
			availableSeparator = decryptString("")
			prefix = decryptString("")
			unavailableSeparator = decryptString("")
		}

		// XORs each character with a lazily built key table.
		@JvmStatic
		public fun decryptString(string: String?): String {
			if (decryptionTable == null) {
				decryptionTable = CharArray(32767)
				var k: Int = 3
				for (i in 0 until 32767) {
					// The sum is never negative, so each entry lies between 0 and 62; for i = 0 it
					// gives (3 + 3 + 56) % 63 = 62.
					k = (k + ((k xor i) + 56)) % 63
					decryptionTable!![i] = k.toChar()
				}
			}
			// Input must be at most 32767 characters, the number of key entries.
			val result = CharArray(string!!.length)
			val charArray = string.toCharArray()
			for (i in string.indices) {
				val code = (charArray[i].toInt() xor decryptionTable!![i].toInt()).toChar()
				result[i] = (result[i].toInt() + code.toInt()).toChar()
			}
			return String(result)
		}
	}
}
