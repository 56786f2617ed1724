/*
 * Plain holder for a required type name and two optional sub-objects; two instances are equal only
 * when all three fields match.
 */
package app.graphql5

class GameItem(
    val __typename: String,
    val onGame: GameCard?,
    val subGameInfo: RefData?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameItem) return false
        if (__typename != other.__typename) return false
        if (onGame != other.onGame) return false
        if (subGameInfo != other.subGameInfo) return false

        return true
    }

    /**
     * Follows the same order as equals: start with the type name's hash, then fold in each
     * optional field as 31 * result plus its hash, or 0 if null. A type name hashing to 2, with
     * onGame hashing to 3 and no subGameInfo, gives (31 * 2 + 3) * 31 = 2015.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (onGame?.hashCode() ?: 0)
        result = 31 * result + (subGameInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in constructor order and shows each null field as "null".
     */
    override fun toString(): String =
        toStringPrefix + __typename + toStringSeparator + onGame + toStringSuffix + subGameInfo + ')'

    companion object {
        private lateinit var toStringSuffix: String

        private lateinit var toStringPrefix: String

        private lateinit var toStringSeparator: String

        private lateinit var typenameError: String

        init {
            initStrings(false)
        }

        // Loads the encoded string constants; passing true runs the load a second time.
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            toStringSuffix = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
            toStringSeparator = EncodedStringAdapter.decodeString("")
            typenameError = EncodedStringAdapter.decodeString("")
        }
    }
}
