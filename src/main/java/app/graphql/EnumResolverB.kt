/*
 * Resolves a raw string to a ScalarWrapper5 constant by comparing it with each constant's rawValue
 * in declaration order.
 */
package app.graphql

object EnumResolverB {
    fun fromRawValue(rawValue: String): ScalarWrapper5 {
        for (enum1 in ScalarWrapper5.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        // No rawValue matched, so the lookup falls back to UNKNOWN__ and never throws.
        return ScalarWrapper5.UNKNOWN__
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
