/*
 * Fragment data holding a required label and an optional value. equals and hashCode cover both
 * fields, and toString uses companion text set once on first use.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class LabeledValue(
    @JvmField val label: String,
    @JvmField val value: String?,
) : Fragment.Data {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LabeledValue) return false

        if (label != o.label) return false
        // The value is nullable, so two instances with equal labels and both values null are
        // equal.
        if (value != o.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // A null value adds 0. For label "a" and a null value, the result is 31 * "a".hashCode() =
        // 31 * 97 = 3007.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "$prefix$label$separator$value)"
    }

    companion object {
        private lateinit var separator: String
        private lateinit var prefix: String
        private lateinit var labelNullMessage: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // A true flag adds a nested pass with false before the fields are reassigned here.
            if (reviseKeys) initStrings(false)
            separator = EncodedStringAdapter.decodeString("")
            labelNullMessage = EncodedStringAdapter.decodeString("")
            prefix = EncodedStringAdapter.decodeString("")}
    }
}
