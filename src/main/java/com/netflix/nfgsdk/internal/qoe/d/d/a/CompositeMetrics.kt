/*
 * Accumulates a running count, sum, minimum, maximum and, when trackSquares is set, a sum of
 * squares over recorded samples; toSummary returns them only after at least one sample, and reset
 * returns to the empty state.
 */
package com.netflix.nfgsdk.internal.qoe.d.d.a

import com.netflix.cl.model.SummaryStatistics
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CompositeMetrics(
    @JvmField var name: String,
    @JvmField var trackSquares: Boolean = false
) : putMetric {
    private var sum = 0.0
    private var count = 0L
    private var sumSquares = 0.0
    /**
     * These extreme starting values let the first sample become both min and max, so recording 3.0
     * first gives min = max = 3.0.
     */
    private var min = Double.MAX_VALUE
    private var max = -Double.MAX_VALUE

    fun toSummary() = if (count > 0) SummaryStatistics(min, max, if (trackSquares) sumSquares else null, count, sum) else null

    fun reset() {
        sum = 0.0
        count = 0
        sumSquares = 0.0
        min = Double.MAX_VALUE
        max = -Double.MAX_VALUE
    }

    fun record(value: Double) {
        // Negative values and NaN are ignored
        if (!(value >= 0.0)) return
        count++
        sum += value
        if (trackSquares) sumSquares += value * value
        if (value < min) min = value
        if (value > max) max = value
    }

    override fun hasValues() = count > 0

    companion object : com.netflix.mediaclient.set("PerformanceCaptureData") {
        private val symbols = DecimalFormatSymbols(Locale.US)

        init {
            DecimalFormat("#.##", symbols)
        }
    }

}
