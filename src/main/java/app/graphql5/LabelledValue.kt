/*
 * Apollo fragment data that pairs a non-null value of any type with a label. It defines its own
 * hash and prints the label before the value, using labels that initStrings decodes once at class
 * load.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

data class LabelledValue(
    val value: Any,
    val label: String
) : Fragment.Data {
    /**
     * Both fields are used, so the hash agrees with the data-class equals. For example, label "a"
     * (hash 97) and value 1 (hash 1) give 97*31+1 = 3008. value is non-null, so calling hashCode
     * on it cannot fail on null.
     */
    override fun hashCode(): Int = label.hashCode() * 31 + value.hashCode()

    /**
     * The label comes first, even though value is declared first in the constructor.
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
        append(label)
        append(toStringSeparator)
        append(value)
        append(')')
    }

    companion object {
        private lateinit var labelErrorMessage: String
        private lateinit var toStringSeparator: String
        private lateinit var valueErrorMessage: String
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
            valueErrorMessage = EncodedStringAdapter.decodeString("")
            labelErrorMessage = EncodedStringAdapter.decodeString("")
        }

    }
}
