/*
 * Turns a raw string into an ImageFormat constant by comparing it with each constant's rawValue in
 * declaration order.
 */
package app.graphql

object EnumResolverH {
    fun fromRawValue(rawValue: String): ImageFormat {
        for (enum1 in ImageFormat.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // Any string that matches no format ends here, so the result is UNKNOWN__ rather than
        // null.
        return ImageFormat.UNKNOWN__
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
