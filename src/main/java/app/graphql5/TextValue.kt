/*
 * Fragment data wrapping a single required text. Equality and hashing come from that text, and
 * toString prints it after a companion prefix.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class TextValue(
    @JvmField val text: String,
) : Fragment.Data {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TextValue) return false

        if (text != o.text) return false
        return true
    }

    override fun hashCode(): Int {
        // Equal texts give equal hashes, since the hash is the text's own hashCode.
        return text.hashCode()
    }

    override fun toString(): String {
        return "$prefix$text)"
    }

    companion object {
        private lateinit var prefix: String
        private lateinit var textNullMessage: String
        init { initStrings(false) }

        fun initStrings(reviseKeys: Boolean) {
            // A true argument runs a nested pass with false first; both fields are then assigned
            // again.
            if (reviseKeys) initStrings(false)
            prefix = EncodedStringAdapter.decodeString("")
            textNullMessage = EncodedStringAdapter.decodeString("")}
    }
}
