/*
 * Holds a GraphQL __typename paired with a NamedList of account fields and gives the pair value
 * semantics: equals compares both properties, hashCode combines them, and toString renders them
 * between a decoded prefix and separator. The companion decodes those strings when it initializes,
 * so toString reads lateinit values that are already set.
 */
package app.graphql4

import app.graphql5.NamedList

class AccountFieldsRef(
    val __typename: String,
    val accountFields: NamedList
) {
    companion object {
        lateinit var toStringSeparator: String
        lateinit var accountFieldsNullMessage: String
        lateinit var toStringPrefix: String
        lateinit var typenameNullMessage: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            toStringSeparator = StringDecoder2.decode("")
            accountFieldsNullMessage = StringDecoder2.decode("")
            toStringPrefix = StringDecoder2.decode("")
            typenameNullMessage = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is AccountFieldsRef) return false
    if (__typename != other.__typename) return false
    if (accountFields != other.accountFields) return false
    return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // Combines with the usual 31 multiplier in Int arithmetic, which wraps on overflow; for
        // example, hashes 1 and 2 give 31*1+2 = 33.
        result = 31 * result + (accountFields.hashCode())
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(__typename)
        builder_.append(toStringSeparator)
        builder_.append(accountFields)
        builder_.append(')')
        return builder_.toString()
    }
}
