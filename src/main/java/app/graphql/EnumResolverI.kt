/*
 * Resolves a raw string to a DetailsPageType constant by linear search over rawValue, and exposes
 * the EnumType descriptor held on DetailsPageType.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

object EnumResolverI {
    fun fromRawValue(rawValue: String): DetailsPageType {
        for (enum1 in DetailsPageType.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Unmatched input yields UNKNOWN__, so the lookup never fails.
        return DetailsPageType.UNKNOWN__
    }

    /**
     * Hands back the descriptor stored on DetailsPageType rather than building a new one.
     */
    fun getEnumType(): EnumType {
        return DetailsPageType.type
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
