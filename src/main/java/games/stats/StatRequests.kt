package games.stats

/** Where StatsManager gets its submitter factory. */
internal class StatRequests {
    companion object {
        fun getFactory(): StatsSubmitterFactory = StatsSubmitterFactory
    }
}
