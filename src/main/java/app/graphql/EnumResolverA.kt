/*
 * Resolves a raw string to the matching AvatarFragment constant by scanning values() in
 * declaration order and returning the first constant whose rawValue is equal.
 */
package app.graphql

object EnumResolverA {
    fun fromRawValue(rawValue: String): AvatarFragment {
        for (enum1 in AvatarFragment.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Reached only when no constant matched, so unknown input yields UNKNOWN__ rather than
        // null or an exception.
        return AvatarFragment.UNKNOWN__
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
