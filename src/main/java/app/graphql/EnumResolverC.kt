/*
 * Maps a raw string onto an OptionalValueInnerAdapter constant by linear search over values(),
 * comparing rawValue with string equality.
 */
package app.graphql

object EnumResolverC {
    fun fromRawValue(rawValue: String): OptionalValueInnerAdapter {
        for (enum1 in OptionalValueInnerAdapter.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Input that matches no constant, including differently cased text, ends here and gets
        // UNKNOWN__.
        return OptionalValueInnerAdapter.UNKNOWN__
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
