/*
 * Pairs a GraphQL __typename with a non-null MovieFragment and gives the pair value semantics;
 * PinotGamesPageRef holds one of these as its optional fragment. equals checks identity first,
 * then checks each property in turn and returns false at the first mismatch. toString joins the
 * prefix, the typename, the separator and the fragment, then ')', from strings decoded when the
 * companion initializes.
 */
package app.graphql4

import app.graphql5.MovieFragment

class PinotGamesPageFragmentRef(
    val __typename: String,
    val pinotDefaultGamesSdkPageFragment: MovieFragment
) {
    companion object {
        lateinit var fragmentNullMessage: String
        lateinit var typenameNullMessage: String
        lateinit var toStringPrefix: String
        lateinit var toStringSeparator: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            fragmentNullMessage = StringDecoder2.decode("")
            typenameNullMessage = StringDecoder2.decode("")
            toStringPrefix = StringDecoder2.decode("")
            toStringSeparator = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesPageFragmentRef) return false
    if (__typename != other.__typename) return false
    if (pinotDefaultGamesSdkPageFragment != other.pinotDefaultGamesSdkPageFragment) return false
    return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // Both properties are non-null, so the hash is 31 times the typename hash plus the
        // fragment hash, wrapping on Int overflow.
        result = 31 * result + (pinotDefaultGamesSdkPageFragment.hashCode())
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(__typename)
        builder_.append(toStringSeparator)
        builder_.append(pinotDefaultGamesSdkPageFragment)
        builder_.append(')')
        return builder_.toString()
    }
}
