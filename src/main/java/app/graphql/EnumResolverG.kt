/*
 * Looks up a StringWrapperB constant by raw string, scanning values() and returning the first
 * constant whose rawValue equals it.
 */
package app.graphql

object EnumResolverG {
    fun fromRawValue(rawValue: String): StringWrapperB {
        for (enum1 in StringWrapperB.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Falls back to UNKNOWN__ when the scan ends without a match.
        return StringWrapperB.UNKNOWN__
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
