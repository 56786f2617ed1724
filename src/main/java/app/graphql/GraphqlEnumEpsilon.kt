/*
 * Turns a raw string into the matching ArtworkType2 entry, defaulting to UNKNOWN.
 */
package app.graphql

public class GraphqlEnumEpsilon private constructor() {
    public fun fromRawValue(rawValue: String): ArtworkType2 {
        // Entries are checked in the order values() returns them and compared with ==, so matching
        // is exact and case-sensitive.
        for(entry in ArtworkType2.values()) {
            if(entry.value == rawValue) return entry
        }
        return ArtworkType2.UNKNOWN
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
