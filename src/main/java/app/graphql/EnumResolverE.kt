package app.graphql

object EnumResolverE {
    fun fromRawValue(rawValue: String): AppContextHolder {
        for (enum1 in AppContextHolder.values()) {
            if (enum1.rawValue == rawValue) {
                return enum1
            }
        }
        return AppContextHolder.UNKNOWN__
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
