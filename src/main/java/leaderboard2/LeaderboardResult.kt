package leaderboard2

import com.netflix.games.leaderboards.internal.LeaderboardStatus

/**
 * Status of a leaderboard request together with the page it returned, if any.
 */
internal data class LeaderboardResult(
    val status: LeaderboardStatus,
    val page: LeaderboardPageImpl?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardResult) return false

        val that = other
        if (status != that.status) return false
        if (page != that.page) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (page?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "$toStringPrefix$status$pageLabel$page)"

    private companion object {
        lateinit var toStringPrefix: String
        lateinit var pageLabel: String

        init {
            initStrings(false)
        }

        // Decodes the string constants; a true argument runs the decoding once more first.
        fun initStrings(init: Boolean) {
            if (init) {
                initStrings(false)
            }
            toStringPrefix = LeaderboardInfoImpl.decodeString("")
            pageLabel = LeaderboardInfoImpl.decodeString("")
        }
    }
}
