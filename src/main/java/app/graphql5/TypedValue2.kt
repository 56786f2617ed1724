/*
 * Fragment data with a name, a value of any type and an EncodedPayload, all required. The fields
 * are compared one by one and printed using a prefix and separators that the companion decodes
 * once.
 */
package app.graphql5

import com.apollographql.apollo3.api.Fragment

class TypedValue2(
    val name: String,
    val `value`: Any,
    val meta: EncodedPayload,
) : Fragment.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypedValue2) return false
        if (name != other.name) return false
        // Because value is typed Any, this comparison uses the runtime class's equals; for
        // example, an Int 1 and a Long 1 are not equal.
        if (value != other.value) return false
        if (meta != other.meta) return false

        return true
    }

    /**
     * No null checks are needed since all three fields are non-null. A name hashing to 1, with
     * value and meta hashing to 0, gives 31 * 31 = 961.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + meta.hashCode()
        return result
    }

    override fun toString(): String =
        toStringPrefix + name + toStringSeparatorA + value + toStringSeparatorB + meta + ')'

    companion object {
        private lateinit var toStringSeparatorA: String

        private lateinit var metaError: String

        private lateinit var typeNameError: String

        private lateinit var toStringSeparatorB: String

        private lateinit var valueError: String

        private lateinit var toStringPrefix: String

        init {
            initStrings(false)
        }

        // Loads the encoded string constants; passing true runs the load a second time.
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            toStringSeparatorA = EncodedStringAdapter.decodeString("")
            metaError = EncodedStringAdapter.decodeString("")
            typeNameError = EncodedStringAdapter.decodeString("")
            toStringSeparatorB = EncodedStringAdapter.decodeString("")
            valueError = EncodedStringAdapter.decodeString("")
            toStringPrefix = EncodedStringAdapter.decodeString("")
        }
    }
}
