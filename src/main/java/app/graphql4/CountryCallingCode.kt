/*
 * Describes a country calling code: an optional phone prefix, the required code and an optional
 * wrapped name, compared field by field. The companion decodes the toString labels on first use,
 * and string concatenation in toString writes any null field as the text null.
 */
package app.graphql4

import app.hash.HashCombiner2

class CountryCallingCode(
    val phoneCodePrefix: String?,
    val code: String,
    val name: ValueWrapper?,
) {
    companion object {
        private var nameLabel: String = ""
        private var toStringPrefix: String = ""
        private var codeLabel: String = ""
        private var codeParamName: String = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            nameLabel = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
            codeLabel = StringDecoder2.decryptString("")
            codeParamName = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryCallingCode) return false

        if (phoneCodePrefix != other.phoneCodePrefix) return false
        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // phoneCodePrefix is nullable, and Kotlin's hashCode on a null receiver gives 0, so a
        // missing prefix starts the hash at 0.
        var result = phoneCodePrefix.hashCode() * 31
        result = HashCombiner2.combine(code, result, 31)
        // The name hash is added without a further multiply, and a null name adds 0.
        result += name?.hashCode() ?: 0
        return result
    }

    override fun toString(): String = toStringPrefix +
        phoneCodePrefix +
        codeLabel +
        code +
        nameLabel +
        name +
        ')'

}
