/*
 * Groups an access token holder, a profile identifier and an optional authenticated user into one
 * value, compared on all three fields. The companion decodes the toString labels at class load.
 * toString places the token right after the prefix, then each labelled field, then ')'.
 */
package app.graphql4

class SessionCredentials(
    val accessToken: TokenHolder,
    val ngpProfile: Identifier,
    val ngpAuthenticatedUser: IdArgument?,
) {
    companion object {
        private var ngpAuthenticatedUserLabel = ""
        private var ngpProfileParamName = ""
        private var toStringPrefix = ""
        private var ngpProfileLabel = ""
        private var accessTokenParamName = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            // A reload first reruns the whole decoding pass, so in that case every label is
            // decoded twice.
            if (reload) {
                initStrings(false)
            }
            ngpAuthenticatedUserLabel = StringDecoder2.decryptString("")
            ngpProfileParamName = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
            ngpProfileLabel = StringDecoder2.decryptString("")
            accessTokenParamName = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionCredentials) return false

        if (accessToken != other.accessToken) return false
        if (ngpProfile != other.ngpProfile) return false
        if (ngpAuthenticatedUser != other.ngpAuthenticatedUser) return false

        return true
    }

    /**
     * accessToken and ngpProfile are non-null, so only the authenticated user needs the null-to-0
     * fallback. For example, hashes a and p with no user give (a*31+p)*31.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + ngpProfile.hashCode()
        result = 31 * result + (ngpAuthenticatedUser?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        toStringPrefix +
            accessToken +
            ngpProfileLabel +
            ngpProfile +
            ngpAuthenticatedUserLabel +
            ngpAuthenticatedUser +
            ')'

}
