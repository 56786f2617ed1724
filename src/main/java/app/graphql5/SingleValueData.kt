/*
 * Wraps a single non-null string as a fragment result. equals and hashCode both depend only on
 * that string, and toString prefixes it with a companion label that is filled when the companion
 * initializes.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class SingleValueData(
    val value: String,
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleValueData) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the string's own hash directly, which stays consistent with equals because no other
        // field exists.
        return value.hashCode()
    }

    @Suppress("LocalVariableName", "GrazieInspection")
    override fun toString(): String {
        return buildString {
            // Yields prefixLabel, the value, then ')'.
            append(prefixLabel)
            append(this@SingleValueData.value)
            append(')')
        }
    }

    companion object {
        /**
         * lateinit; reading it before initStrings has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefixLabel: String

        lateinit var valueError: String

        /**
         * Decodes the label strings, first calling itself once more when [reinit] is true.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) this.initStrings(false)
            this.prefixLabel = StringDecoder.decodeString("")
            this.valueError = StringDecoder.decodeString("")
        }

        init {
            // Assigns both labels at companion initialization, before toString can read
            // prefixLabel.
            this.initStrings(false)
        }
    }
}
