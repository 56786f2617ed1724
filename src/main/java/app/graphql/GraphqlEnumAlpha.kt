/*
 * Resolves a raw string to an AlphaEnumValue entry, with UNKNOWN as the fallback, and hands out
 * that type's Apollo EnumType. Its companion sets one lateinit string when it first loads.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

public class GraphqlEnumAlpha private constructor() {
    public fun getEnumType(): EnumType = AlphaEnumValue.type

    public fun fromRawValue(rawValue: String): AlphaEnumValue {
        // The first entry whose value exactly equals rawValue wins.
        for(entry in AlphaEnumValue.values()) {
            if(entry.value == rawValue) return entry
        }
        return AlphaEnumValue.UNKNOWN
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
