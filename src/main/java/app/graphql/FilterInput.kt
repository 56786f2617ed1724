/*
 * Holds one Apollo Present value and derives equality, hash and text form from it alone; toString
 * places it between a stored label and ')'.
 */
package app.graphql

import com.apollographql.apollo3.api.Optional

class FilterInput(
    val value: Optional.Present<*>
) {
    /**
     * Labels are decoded once when the class initializes, not on each toString call.
     */
    companion object {
        private val label02: String = StringDecoder.decode("")
        private val label01: String = StringDecoder.decode("")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterInput) return false
        val that = other
        if (value != that.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return label02 + value + ')'
    }
}
