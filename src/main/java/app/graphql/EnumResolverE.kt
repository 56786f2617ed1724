/*
 * Converts a raw string into a NgpPlayerResetPreferredLanguage constant by checking each
 * constant's rawValue in declaration order.
 */
package app.graphql

object EnumResolverE {
    fun fromRawValue(rawValue: String): NgpPlayerResetPreferredLanguage {
        for (enum1 in NgpPlayerResetPreferredLanguage.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // The fallback for any string no constant carries, so the result is never null.
        return NgpPlayerResetPreferredLanguage.UNKNOWN__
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
