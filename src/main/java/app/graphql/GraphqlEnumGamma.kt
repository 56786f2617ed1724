/*
 * Maps raw strings onto DiscoveryPlayMode entries, using UNKNOWN for anything unrecognised, and
 * exposes DiscoveryPlayMode's Apollo EnumType.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

public class GraphqlEnumGamma private constructor() {
    public fun getEnumType(): EnumType = DiscoveryPlayMode.type

    public fun fromRawValue(rawValue: String): DiscoveryPlayMode {
        // Returns the first entry whose value equals rawValue exactly; unmatched input falls
        // through to UNKNOWN instead of throwing.
        for(entry in DiscoveryPlayMode.values()) {
            if(entry.value == rawValue) return entry
        }
        return DiscoveryPlayMode.UNKNOWN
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
