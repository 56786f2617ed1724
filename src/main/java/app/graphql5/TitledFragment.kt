package app.graphql5

import com.apollographql.apollo3.api.Fragment

/**
 * Apollo fragment data with a required title, an optional subtitle and a required typed footer
 * action. toString prints them in declaration order, separated by labels that the companion
 * decodes at class load through initStrings. The companion also decodes an error message for each
 * required field.
 */
data class TitledFragment(
    val title: String,
    val subtitle: String?,
    val footer: TypedAction
) : Fragment.Data {
    /**
     * For example, with subtitle null the output is prefix, title, titleSeparator, the text null,
     * footerSeparator, footer and ')'.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(title)
        append(titleSeparator)
        append(subtitle)
        append(footerSeparator)
        append(footer)
        append(')')
    }

    companion object {
        private lateinit var titleSeparator: String
        private lateinit var footerErrorMessage: String
        private lateinit var footerSeparator: String
        private lateinit var toStringPrefix: String
        private lateinit var titleErrorMessage: String


        init {
            initStrings(false)
        }

        @JvmStatic
        @JvmName("initStrings")
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            titleSeparator = EncodedStringAdapter.decodeString("")
            footerErrorMessage = EncodedStringAdapter.decodeString("")
            footerSeparator = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
            titleErrorMessage = EncodedStringAdapter.decodeString("")
        }

    }
}
