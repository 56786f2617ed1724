/*
 * Holds the Mutation.Data result of one GraphQL mutation, which is a nullable ResetLanguageResult.
 * Equality, hashing and toString depend only on that value and all three accept null: a null
 * result equals another null, hashes to 0 and prints as null.
 */
package app.graphql4

import com.apollographql.apollo3.api.Mutation

class ResetLanguageData(
    val ngpPlayer_resetPreferredLanguage: ResetLanguageResult?
) : Mutation.Data {
    companion object {
        lateinit var toStringPrefix: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            toStringPrefix = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is ResetLanguageData) return false
    if (ngpPlayer_resetPreferredLanguage != other.ngpPlayer_resetPreferredLanguage) return false
    return true
    }
    override fun hashCode(): Int {
        var result = ngpPlayer_resetPreferredLanguage.hashCode()
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(ngpPlayer_resetPreferredLanguage)
        builder_.append(')')
        return builder_.toString()
    }
}
