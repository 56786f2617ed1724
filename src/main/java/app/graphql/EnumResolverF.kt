/*
 * Looks up a ScalarConstants constant by raw string, returning the first constant in declaration
 * order whose rawValue equals it.
 */
package app.graphql

object EnumResolverF {
    fun fromRawValue(rawValue: String): ScalarConstants {
        for (enum1 in ScalarConstants.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Returned when the scan ends without a match, instead of null or an exception.
        return ScalarConstants.UNKNOWN__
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
