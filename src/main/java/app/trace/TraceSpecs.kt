/*
 * Getters for the tracker's default and optional specs; as a BaseCodec it also supplies the
 * tracker's log tag.
 */
package app.trace

import app.logging.BaseCodec

class TraceSpecs : BaseCodec(NavigationSessionListener.decode("")) {
    fun getBatterySpec(): TraceSpec = PerformanceTracker.oneMinuteSpec
    fun getCpuSpec(): TraceSpec = PerformanceTracker.tenSecondSpec
    fun getFrameRateSpec(): TraceSpec = PerformanceTracker.tenSecondSpecAlt
    fun getTraceSpecs(): List<TraceSpec> = PerformanceTracker.traceSpecs
}
