package com.netflix.games.progression.stats

/**
 * Result upon submission of a stats record.
 */
data class SubmitStatRecordResult(
    val submittedStat: StatRecord,
    val aggregatedStat: AggregatedStat?,
) {
    /**
     * Hints
     *
     * [submittedStat] - The stat that was submitted.
     *
     * [aggregatedStat] - The aggregated stat. May be null.
     */
    companion object {
        private lateinit var submittedStatNullMessage: String

        init {
            initStrings(false)
        }

        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String

        @JvmStatic
        fun initStrings(firstTime: Boolean) {
            if (firstTime) {
                initStrings(false)
            }

            toStringPrefix = StatsException.decodeString("")
            submittedStatNullMessage = StatsException.decodeString("")

            toStringSeparator = StatsException.decodeString("")
        }
    }

    override fun toString(): String {
        return "$toStringPrefix$submittedStat$toStringSeparator$aggregatedStat"
    }
}
