/*
 * Holds an immutable name, count and label, with equality and hashing on all three fields and a
 * text form assembled from prefix and separator strings kept in the companion.
 */
package app.graphql

class LabeledCount(
    val name: String,
    val count: Int,
    val label: String,
) {
    /**
     * Checks identity first, then the type, then name, count and label in turn, returning false at
     * the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LabeledCount) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.count != other.count) {
            return false
        }
        if (this.label != other.label) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31, and Int.hashCode is the value itself; for
        // example, hashes 1, 2 and 3 give 31*(31*1+2)+3 = 1026, and large values wrap silently in
        // Int arithmetic.
        return (31 * (31 * this.name.hashCode() + this.count.hashCode()) + this.label.hashCode())
    }

    /**
     * The prefix comes before the name, so no separator is needed there; the closing parenthesis
     * is appended last.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix).apply {
            append(this@LabeledCount.name)
            append(countSeparator)
            append(this@LabeledCount.count)
            append(labelSeparator)
            append(this@LabeledCount.label)
            append(')')
        }.toString()
    }

    /**
     * Companion initialization runs initStrings, so the prefix and separators are assigned before
     * any instance's toString reads them.
     */
    companion object {
        private var countSeparator: String = ""
        private var labelSeparator: String = ""
        private var labelParamName: String = ""
        private var nameParamName: String = ""
        private var toStringPrefix: String = ""

        init {
            initStrings()
        }

        fun initStrings(multipass: Boolean = false) {
            if (multipass) {
                initStrings()
            }
            countSeparator = StringDecoder.decode("")
            labelSeparator = StringDecoder.decode("")
            labelParamName = StringDecoder.decode("")
            nameParamName = StringDecoder.decode("")
            toStringPrefix = StringDecoder.decode("")
        }
    }
}
