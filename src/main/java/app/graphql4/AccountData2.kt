/*
 * Carries a typed GraphQL object: its __typename plus a NamedList of account fields, compared by
 * value on both. The companion decodes the toString labels when the class is first loaded.
 * toString then joins the prefix, typename, label, fields and a closing parenthesis.
 */
package app.graphql4

import app.graphql5.NamedList

class AccountData2(
    val __typename: String,
    val accountFields: NamedList,
) {
    companion object {
        private var accountFieldsParamName = ""
        private var accountFieldsLabel = ""
        private var toStringPrefix = ""
        private var typenameParamName = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            // A reload first runs a full decoding pass through the nested call, then the lines
            // below decode every field again.
            if (reload) {
                initStrings(false)
            }
            accountFieldsParamName = StringDecoder2.decryptString("")
            accountFieldsLabel = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
            typenameParamName = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountData2) return false

        if (__typename != other.__typename) return false
        if (accountFields != other.accountFields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (accountFields.hashCode())
        return result
    }

    override fun toString(): String = toStringPrefix +
        __typename +
        accountFieldsLabel +
        accountFields +
        ')'

}
