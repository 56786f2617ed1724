/*
 * Pairs a GraphQL __typename with a nullable PlayerEntries value and gives the pair value
 * semantics, with both properties taking part in equals and hashCode. toString lays out the
 * prefix, the typename, the separator and the entries, then ')', using strings the companion
 * decodes when it initializes.
 */
package app.graphql4

class LeaderboardRef(
    val __typename: String,
    val onNGPLeaderboard: PlayerEntries?
) {
    companion object {
        lateinit var toStringPrefix: String
        lateinit var typenameNullMessage: String
        lateinit var toStringSeparator: String
        init {initStrings(false)}
        // Decodes the string constants; true runs the decoding once more first.
        fun initStrings(request: Boolean) {
            if (request) initStrings(false)
            toStringPrefix = StringDecoder2.decode("")
            typenameNullMessage = StringDecoder2.decode("")
            toStringSeparator = StringDecoder2.decode("")
        }
    }
    override fun equals(other:Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardRef) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        // A null onNGPLeaderboard contributes 0, so the hash reduces to 31 times the typename
        // hash.
        result = 31 * result + onNGPLeaderboard.hashCode()
        return result
    }
    override fun toString(): String {
        val builder_ = StringBuilder(toStringPrefix)
        builder_.append(__typename)
        builder_.append(toStringSeparator)
        builder_.append(onNGPLeaderboard)
        builder_.append(')')
        return builder_.toString()
    }
}
