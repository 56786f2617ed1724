/*
 * Value object for optional text-input limits: a minimum length, a maximum length and a validation
 * pattern, any of which may be null. Equality checks all three. toString appends the two lengths
 * itself and lets ToStringHelper.appendValue add the pattern and the closing ')'.
 */
package app.graphql4

import app.text.ToStringHelper

class TextFieldRules(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldRules) return false
        if (minLength != other.minLength) return false
        if (maxLength != other.maxLength) return false
        if (validationPattern != other.validationPattern) return false
        return true
    }

    override fun hashCode(): Int {
        // Null lengths count as 0, so a null minLength hashes the same as minLength 0. Example:
        // min 2, max 10 and no pattern gives (2 * 31 + 10) * 31 = 2232.
        var result = minLength ?: 0
        result = 31 * result + (maxLength ?: 0)
        result = 31 * result + (validationPattern?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = ToStringHelper.appendValue(
        StringBuilder(toStringPrefix)
            .append(minLength)
            .append(toStringSeparatorOne)
            .append(maxLength)
            .append(toStringSeparatorTwo),
        validationPattern, ')',
    )

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparatorOne: String
        private lateinit var toStringSeparatorTwo: String

        @JvmStatic
        fun initStrings(reload: Boolean) {
if (reload) { 
        initStrings(false)
}
    toStringPrefix=UpiHandleResult.decryptString("")
    toStringSeparatorOne=UpiHandleResult.decryptString("")
    toStringSeparatorTwo=UpiHandleResult.decryptString("")
}

        init {
            initStrings(
            false
            )
        }
    }
}
