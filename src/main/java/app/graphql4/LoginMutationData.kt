/*
 * Carries mutation response data made of one optional ngpLogin result, which is compared, hashed
 * and printed as a single-field value object.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class LoginMutationData(public val ngpLogin: LoginResultData?) : Mutation.Data {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LoginMutationData) {
			return false
		}
		if (this.ngpLogin != other.ngpLogin) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		// With ngpLogin null the hash is 31 * 0 + 0 = 0.
		h = 31 * h + (this.ngpLogin?.hashCode() ?: 0)
		return h
	}

	override fun toString(): String {
		// A null result prints as "null" between the prefix and the closing parenthesis.
		return prefix + this.ngpLogin + ')'
	}

	public companion object {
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
		}
	}
}
