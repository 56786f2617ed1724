package app.graphql

object StatusLookup {
    private val label01: String = StringDecoder.decode("")

    // Falls back to UNKNOWN when no constant has the given raw value.
    fun fromRawValue(rawValue: String): FetchStatus {
        val values = FetchStatus.values()
        for (value in values) {
            if (value.rawValue == rawValue) {
                return value
            }
        }
        return FetchStatus.UNKNOWN
    }
}
