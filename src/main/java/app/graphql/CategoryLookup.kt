package app.graphql

object CategoryLookup {
    private val label01: String = StringDecoder.decode("")

    // Falls back to UNKNOWN when no constant has the given raw value.
    fun fromRawValue(rawValue: String): ShowPrimary {
        val values = ShowPrimary.values()
        for (value in values) {
            if (value.rawValue == rawValue) {
                return value
            }
        }
        return ShowPrimary.UNKNOWN
    }
}
