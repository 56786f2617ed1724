/*
 * Resolves a raw string to an ImageSize constant by returning the first constant, in declaration
 * order, whose rawValue equals it.
 */
package app.graphql

object EnumResolverJ {
    fun fromRawValue(rawValue: String): ImageSize {
        for (enum1 in ImageSize.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // The result for any string no size carries.
        return ImageSize.UNKNOWN__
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
