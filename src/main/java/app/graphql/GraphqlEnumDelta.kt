/*
 * Converts a raw string into an AccessStatus entry by scanning its values, returning UNKNOWN when
 * nothing matches.
 */
package app.graphql

public class GraphqlEnumDelta private constructor() {
    public fun fromRawValue(rawValue: String): AccessStatus {
        for(entry in AccessStatus.values()) {
            if(entry.value == rawValue) return entry
        }
        return AccessStatus.UNKNOWN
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

        /**
         * Runs on first use of the companion, so the lateinit field is assigned before anything
         * reads it.
         */
        init {
            initStrings(false)
        }
    }
}
