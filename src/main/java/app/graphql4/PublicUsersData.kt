/*
 * Apollo query result data holding an optional list of public user results, compared by list
 * equality.
 */
package app.graphql4

import app.hash.ListJoiner
import com.apollographql.apollo3.api.Query

class PublicUsersData(
    val ngpPublicUsers: List<PublicUserResult>?,
) : Query.Data {
    companion object {
        private var toStringPrefix = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublicUsersData) return false

        if (ngpPublicUsers != other.ngpPublicUsers) return false

        return true
    }

    /**
     * A null list hashes to 0 through Kotlin's nullable hashCode; otherwise the list's own
     * element-based hash is used.
     */
    override fun hashCode(): Int = ngpPublicUsers.hashCode()

    /**
     * The list goes to ListJoiner.join after the decoded prefix, and ')' closes the text.
     */
    override fun toString(): String = ListJoiner.join(StringBuilder(toStringPrefix), ngpPublicUsers, ')')

}
