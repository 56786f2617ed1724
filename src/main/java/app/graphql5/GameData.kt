/*
 * Fragment data holding a type name and two optional parts. Equality covers all three fields, and
 * the text form is stitched together from prefix and separator strings that the companion decodes
 * once.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class GameData(
    val typename: String,
    val game: ReadStatus?,
    val info: Visibility?,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameData) return false
        if (typename != other.typename) return false
        if (game != other.game) return false
        if (info != other.info) return false

        return true
    }

    /**
     * Combines the field hashes with multiplier 31, using 0 for a null part. For example, a type
     * name hashing to 5 with both parts null gives 31 * (31 * 5) = 4805.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (game?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    /**
     * String concatenation prints a null game or info as "null". The lateinit parts are set before
     * this can run, because the companion's init calls initStrings.
     */
    override fun toString(): String = toStringPrefix + typename + toStringSeparator + game + toStringSuffix + info + ')'

    companion object {
        private lateinit var toStringPrefix: String

        private lateinit var typenameError: String

        private lateinit var toStringSeparator: String

        private lateinit var toStringSuffix: String

        init {
            initStrings(false)
        }

        // Loads the encoded string constants; passing true runs the load a second time.
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            toStringPrefix = EncodedStringAdapter.decodeString("")
            typenameError = EncodedStringAdapter.decodeString("")
            toStringSeparator = EncodedStringAdapter.decodeString("")
            toStringSuffix = EncodedStringAdapter.decodeString("")
        }
    }
}
