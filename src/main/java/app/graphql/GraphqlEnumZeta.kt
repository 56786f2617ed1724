/*
 * Resolves raw strings to ChildEntity entries, with UNKNOWN as the fallback, and returns
 * ChildEntity's Apollo EnumType.
 */
package app.graphql

import com.apollographql.apollo3.api.EnumType

public class GraphqlEnumZeta private constructor() {
    public fun getEnumType(): EnumType = ChildEntity.type

    public fun fromRawValue(rawValue: String): ChildEntity {
        // This is a linear search with exact string equality. Order only matters if two entries
        // shared a value, in which case the earlier one wins.
        for(entry in ChildEntity.values()) {
            if(entry.value == rawValue) return entry
        }
        return ChildEntity.UNKNOWN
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
