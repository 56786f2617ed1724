/*
 * Resolves a raw string to an EnumTypes constant by linear search over rawValue, and exposes the
 * EnumType descriptor held on EnumTypes.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

object EnumResolverD {
    fun fromRawValue(rawValue: String): EnumTypes {
        for (enum1 in EnumTypes.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Unmatched strings map to UNKNOWN__, so callers always get a constant back.
        return EnumTypes.UNKNOWN__
    }

    /**
     * Returns the descriptor stored on EnumTypes itself, not one built per call.
     */
    fun getEnumType(): EnumType {
        return EnumTypes.type
    }

    private var rawValueParamName: String = ""

    init {
        initStrings()
    }

    fun initStrings(multipass: Boolean = false) {
        if (multipass) {
            initStrings()
        }
        rawValueParamName = StringDecoder.decode("")
    }
}
