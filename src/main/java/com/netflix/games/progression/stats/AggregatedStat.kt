/*
 * Pairs a stat name with its aggregated integer value; toString prints the prefix, name, separator
 * and value, with the prefix and separator text set by initStrings through
 * StatsException.decodeString.
 */
package com.netflix.games.progression.stats

/**
 * Represents the aggregated [StatRecord]'s.
 */
data class AggregatedStat(
    val name: String,
    val value: Int,
) {
    /**
     * Hints
     *
     * [name] - The name of the stat.
     *
     * [value] - The value of the stat.
     */
    companion object {
        private lateinit var nameNullMessage: String

        init {
            // Runs when the companion first loads, so the lateinit strings are set before toString
            // reads them.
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
            nameNullMessage = StatsException.decodeString("")

            toStringSeparator = StatsException.decodeString("")
        }
    }

    override fun toString(): String {
        return "$toStringPrefix$name$toStringSeparator$value"
    }
}
