/*
 * Names a group of leaderboard entries: a required name and an optional page of top entries,
 * compared on both. toString joins the decoded prefix, the name, a label and the page, and prints
 * null when there is no page.
 */
package app.graphql4

class TopEntriesGroup(
    val name: String,
    val topEntries: LeaderboardPage2?,
) {
    companion object {
        private var toStringPrefix = ""
        private var topEntriesLabel = ""
        private var nameParamName = ""

        init {
            initStrings(false)
        }

        // Decodes this class's string constants.
        @JvmStatic
        fun initStrings(reload: Boolean) {
            if (reload) {
                initStrings(false)
            }
            toStringPrefix = StringDecoder2.decryptString("")
            topEntriesLabel = StringDecoder2.decryptString("")
            nameParamName = StringDecoder2.decryptString("")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopEntriesGroup) return false

        if (name != other.name) return false
        if (topEntries != other.topEntries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // With no top entries the hash is 31 times the name's hash; for example, a name hash of 2
        // gives 62.
        result = 31 * result + (topEntries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = toStringPrefix +
        name +
        topEntriesLabel +
        topEntries +
        ')'

}
