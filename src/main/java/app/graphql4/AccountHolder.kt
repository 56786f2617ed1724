/*
 * Wraps a single AccountData2 value with value semantics. equals and hashCode depend on account
 * alone, so two holders with equal accounts are interchangeable as map keys. toString appends
 * account after a prefix decoded by the companion initializer and closes with ')'.
 */
package app.graphql4

class AccountHolder(val account: AccountData2) {
    companion object {
        lateinit var accountNullMessage: String
        lateinit var toStringPrefix: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            accountNullMessage = StringDecoder2.decode("")
            toStringPrefix = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is AccountHolder) return false
    if (account != other.account) return false
    return true
    }
    override fun hashCode(): Int {
        var result = account.hashCode()
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(account)
        builder_.append(')')
        return builder_.toString()
    }
}
