package app.graphql4

data class NamedEntries3(
    val name: String,
    val moreEntries: LeaderboardEntriesField?
) {
    override fun toString(): String {
        return toStringPrefix + name + toStringSeparator + moreEntries + ')'
    }
    companion object {
        private var toStringSeparator: String = ""

        private var nullCheckMessage: String = ""

        private var toStringPrefix: String = ""

        init {
            initStrings()
        }
        // Loads the decoded strings
        @JvmStatic
        fun initStrings(forceReset: Boolean = false) {
            if (forceReset) {
                initStrings()
            }
            nullCheckMessage = StringDecoder2.decryptString("")
            toStringSeparator = StringDecoder2.decryptString("")
            toStringPrefix = StringDecoder2.decryptString("")
        }

    }

}
