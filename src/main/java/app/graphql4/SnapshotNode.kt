/*
 * Pairs a type name with a required TypedValue2 snapshot as a value object; equals and hashCode
 * cover both fields in declaration order, and toString joins them with companion constants decoded
 * at class load.
 */
package app.graphql4

import app.graphql5.TypedValue2

class SnapshotNode(public val __typename: String, public val snapshot: TypedValue2) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SnapshotNode) {
			return false
		}
		if (this.__typename != other.__typename) {
			return false
		}
		if (this.snapshot != other.snapshot) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		h = 31 * h + this.__typename.hashCode()
		// Both fields are non-null, so the hash is 31 * hash(__typename) + hash(snapshot) with no
		// null fallback.
		h = 31 * h + this.snapshot.hashCode()
		return h
	}

	override fun toString(): String {
		return prefix + this.__typename + separator + this.snapshot + ')'
	}

	public companion object {
		public lateinit var prefix: String

		public lateinit var separator: String

		public lateinit var typenameMessage: String

		public lateinit var snapshotMessage: String

		init {
			initStrings(false)
		}

		// Decodes the string constants of this class; with reload set, decodes them twice.
		@JvmStatic
		public fun initStrings(reload: Boolean) {
			if (reload) {
				initStrings(false)
			}
			// Assignment order here does not matter, since each constant is decoded independently
			// of the others.
			prefix = UpiHandleResult.decryptString("")
			snapshotMessage = UpiHandleResult.decryptString("")
			separator = UpiHandleResult.decryptString("")
			typenameMessage = UpiHandleResult.decryptString("")
		}
	}
}
