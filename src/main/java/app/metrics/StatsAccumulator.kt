package app.metrics

import com.netflix.cl.model.SummaryStatistics

/** Sums up the samples of one statistic: count, sum, minimum, maximum and, when asked, sum of squares. */
class StatsAccumulator(
    @JvmField val name: String,
    @JvmField val trackSquares: Boolean,
) {
    @JvmField var sum = 0.0
    @JvmField var count = 0L
    @JvmField var sumSquares = 0.0
    @JvmField var min = Double.MAX_VALUE
    @JvmField var max = -Double.MAX_VALUE

    fun addSample(value: Double) {
        count++
        sum += value
        if (trackSquares) sumSquares += value * value
        if (value < min) min = value
        if (value > max) max = value
    }

    fun hasSamples(): Boolean = count > 0

    fun toSummaryStatistics(): SummaryStatistics =
        SummaryStatistics(min, max, if (trackSquares) sumSquares else null, count, sum)
}
