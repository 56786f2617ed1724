/*
 * Holds four values as a GraphQL fragment result with value-based equality. equals and hashCode
 * use the same four fields, so equal instances hash alike. toString joins the values with labels
 * held in companion lateinit properties, which the companion's init block fills through
 * initStrings.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class FlagsData(
    val name: String?,
    val text: String?,
    val enabled: Boolean,
    val hidden: Boolean,
) : Fragment.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlagsData) return false
        // The Booleans are compared before the nullable strings, and the order does not change the
        // outcome. Two null names or two null texts count as equal.
        if (enabled != other.enabled) return false
        if (hidden != other.hidden) return false
        if (name != other.name) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: enabled=true, hidden=false, name=null, text=null gives 1, then 31, 961 and
        // 29791, since false and null each add 0.
        var result = if (enabled) 1 else 0
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    @Suppress("LocalVariableName", "GrazieInspection")
    override fun toString(): String {
        return buildString {
            // Output order is enabled, hidden, name, text, each after its label. A null name or
            // text is appended as the text null.
            append(prefixLabel)
            append(this@FlagsData.enabled)
            append(enabledSeparator)
            append(this@FlagsData.hidden)
            append(hiddenSeparator)
            append(this@FlagsData.name)
            append(suffixLabel)
            append(this@FlagsData.text)
            append(')')
        }
    }

    companion object {
        /**
         * The labels are read by toString. Reading one before initStrings has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefixLabel: String

        lateinit var enabledSeparator: String

        lateinit var hiddenSeparator: String

        lateinit var suffixLabel: String

        /**
         * Decodes the label strings, first calling itself once more when [reinit] is true.
         */
        fun initStrings(reinit: Boolean) {
            if (reinit) this.initStrings(false)
            this.enabledSeparator = StringDecoder.decodeString("")
            this.prefixLabel = StringDecoder.decodeString("")
            this.hiddenSeparator = StringDecoder.decodeString("")
            this.suffixLabel = StringDecoder.decodeString("")
        }

        /**
         * Runs when the companion is initialized, before any label can be read through it.
         */
        init {
            this.initStrings(false)
        }
    }
}
