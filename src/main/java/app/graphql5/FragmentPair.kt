/*
 * Apollo fragment data that holds two nullable parts, a typed entity reference and a vertical
 * artwork holder. Its toString prints them in that order between a decoded prefix and separator,
 * and the companion sets up both at class load.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class FragmentPair(
    val primary: TypedEntityRef?,
    val secondary: VerticalArtworkHolder?
) : Fragment.Data {
    /**
     * If both parts are null, the result is the prefix, null, the separator, null and ')'.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(primary)
        append(toStringSeparator)
        append(secondary)
        append(')')
    }

    companion object {
        private lateinit var toStringSeparator: String
        private lateinit var toStringPrefix: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            toStringSeparator = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }

    }
}
