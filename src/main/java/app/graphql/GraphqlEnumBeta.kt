/*
 * Looks up a BetaEnumValue by its raw string and reports the Apollo EnumType for BetaEnumValue.
 * The companion's initialiser assigns rawValueNullMessage on first load.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

public class GraphqlEnumBeta private constructor() {
    public fun getEnumType(): EnumType = BetaEnumValue.type

    public fun fromRawValue(rawValue: String): BetaEnumValue {
        // This is a case-sensitive linear scan, and an unmatched string yields UNKNOWN rather than
        // an exception.
        for(entry in BetaEnumValue.values()) {
            if(entry.value == rawValue) return entry
        }
        return BetaEnumValue.UNKNOWN
    }

    public companion object {
        public lateinit var rawValueNullMessage: String

        @JvmStatic
        public fun initStrings(reinit: Boolean = false): Unit {
            if(reinit) {
                initStrings(false)
            }

            rawValueNullMessage = StringDecoder.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
