/*
 * Wraps a GraphQL __typename and an optional PinotGamesPageFragmentRef, so a page value may carry
 * that fragment or null. Equality and hashing cover both properties. Because the nested ref
 * defines its own equals, two pages with equal fragment contents compare equal.
 */
package app.graphql4

class PinotGamesPageRef(
    val __typename: String,
    val onPinotDefaultGamesSdkPage: PinotGamesPageFragmentRef?
) {
    companion object {
        lateinit var typenameNullMessage: String
        lateinit var toStringSeparator: String
        lateinit var toStringPrefix: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            typenameNullMessage = StringDecoder2.decode("")
            toStringSeparator = StringDecoder2.decode("")
            toStringPrefix = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesPageRef) return false
    if (__typename != other.__typename) return false
    if (onPinotDefaultGamesSdkPage != other.onPinotDefaultGamesSdkPage) return false
    return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // A null fragment contributes 0 through Kotlin's nullable hashCode; for example, a
        // typename hash of 5 gives 155.
        result = 31 * result + onPinotDefaultGamesSdkPage.hashCode()
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(__typename)
        builder_.append(toStringSeparator)
        builder_.append(onPinotDefaultGamesSdkPage)
        builder_.append(')')
        return builder_.toString()
    }
}
