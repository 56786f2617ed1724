/*
 * Exposes a fixed set of named, argument-free accessors, each returning a value stored in a
 * private field when the object is first initialized. Every token field is set from the same
 * expression, putMetric.getMetric.debug, so the token accessors differ only by name. getMetric
 * alone returns something else, an entry of the diff enum. Kotlin runs the field initializers and
 * the three init blocks once, top to bottom, on first access to the object. Each getMetrics.set
 * call therefore runs between the groups of fields declared around it.
 */
package com.netflix.hawkins.d.d.e

import com.netflix.hawkins.consumer.tokens.e.getMetrics
import com.netflix.hawkins.consumer.tokens.putMetric

/**
 * Being a Kotlin object, its fields are set once and shared by every caller. The JvmStatic
 * accessors let Java code call them as static methods without going through INSTANCE.
 */
public object CompositeMetrics {
    /**
     * Each token field holds whatever the expression yields at the moment its initializer runs.
     * Nothing reassigns these fields, since they are private vals.
     */
    private val diffToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val putMetricToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val compositeMetricsToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    /**
     * Holds the CornerExtraSmallTop entry. In the diff enum, both entries build the same
     * RoundedCornerShape(Dp(4f)), so calling set() on this entry yields a shape with all four
     * corners rounded by 4dp.
     */
    private val getMetricShape: diff = diff.CornerExtraSmallTop
    private val setToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val isValidToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val setIsValidToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val equalsToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val getMetricsToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val compositeMetricsCollectorBuilderToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val createMetricsToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val compositeMetricsCollectorToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val getSnapshotToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val getLatestDiffToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val getLatestDiffAndResetToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val addMetricsCollectorToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val statefulSystemMetricsCollectorToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val buildToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val systemMetricsCollectorToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val systemMetricsLoggerToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val systemMetricsLoggerDelegateToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val systemMetricsToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val wtfToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val cpuFrequencyMetricsToken: putMetric.getMetric.debug = putMetric.getMetric.debug

    /**
     * Runs after the fields above it and before those below, because property initializers and
     * init blocks execute in source order. Moving this block changes which fields are already set
     * when the call runs.
     */
    init {
        getMetrics.set(putMetric.set.reset)
    }

    private val checkNotNullToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val utilitiesToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val copyArrayIntoToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val simpleArrayMapEqualsToken: putMetric.getMetric.debug = putMetric.getMetric.debug

    /**
     * Second identical call, made after the four fields declared just above have been set.
     */
    init {
        getMetrics.set(putMetric.set.reset)
    }

    private val getPathToken: putMetric.getMetric.debug = putMetric.getMetric.debug
    private val getReaderToken: putMetric.getMetric.debug = putMetric.getMetric.debug

    /**
     * Third identical call; the last field is set only after it returns. If any of these calls
     * throws, the object fails to initialize, and every later access to it fails as well.
     */
    init {
        getMetrics.set(putMetric.set.reset)
    }

    private val cpuFrequencyMetricsCollectorToken: putMetric.getMetric.debug = putMetric.getMetric.debug

    /**
     * Each accessor from here on returns the field whose name matches it with a Token suffix,
     * except getMetric. None of them does anything beyond triggering initialization on first use.
     */
    @JvmStatic
    public fun CompositeMetrics(): putMetric.getMetric.debug = compositeMetricsToken

    @JvmStatic
    public fun CompositeMetricsCollector(): putMetric.getMetric.debug = compositeMetricsCollectorToken

    @JvmStatic
    public fun CompositeMetricsCollectorBuilder(): putMetric.getMetric.debug = compositeMetricsCollectorBuilderToken

    @JvmStatic
    public fun CpuFrequencyMetrics(): putMetric.getMetric.debug = cpuFrequencyMetricsToken

    @JvmStatic
    public fun CpuFrequencyMetricsCollector(): putMetric.getMetric.debug = cpuFrequencyMetricsCollectorToken

    @JvmStatic
    public fun StatefulSystemMetricsCollector(): putMetric.getMetric.debug = statefulSystemMetricsCollectorToken

    @JvmStatic
    public fun SystemMetrics(): putMetric.getMetric.debug = systemMetricsToken

    @JvmStatic
    public fun SystemMetricsCollector(): putMetric.getMetric.debug = systemMetricsCollectorToken

    @JvmStatic
    public fun SystemMetricsLogger(): putMetric.getMetric.debug = systemMetricsLoggerToken

    @JvmStatic
    public fun SystemMetricsLoggerDelegate(): putMetric.getMetric.debug = systemMetricsLoggerDelegateToken

    @JvmStatic
    public fun Utilities(): putMetric.getMetric.debug = utilitiesToken

    @JvmStatic
    public fun addMetricsCollector(): putMetric.getMetric.debug = addMetricsCollectorToken

    @JvmStatic
    public fun build(): putMetric.getMetric.debug = buildToken

    @JvmStatic
    public fun checkNotNull(): putMetric.getMetric.debug = checkNotNullToken

    @JvmStatic
    public fun copyArrayInto(): putMetric.getMetric.debug = copyArrayIntoToken

    @JvmStatic
    public fun createMetrics(): putMetric.getMetric.debug = createMetricsToken

    /**
     * Returns diffToken, a token like the rest; the diff enum entry is returned only by getMetric.
     */
    @JvmStatic
    public fun diff(): putMetric.getMetric.debug = diffToken

    /**
     * This zero-argument equals does not override Any.equals, which takes a parameter, so == on
     * the object still compares by identity.
     */
    @JvmStatic
    public fun equals(): putMetric.getMetric.debug = equalsToken

    @JvmStatic
    public fun getLatestDiff(): putMetric.getMetric.debug = getLatestDiffToken

    @JvmStatic
    public fun getLatestDiffAndReset(): putMetric.getMetric.debug = getLatestDiffAndResetToken

    /**
     * The only accessor that returns a diff entry instead of a token. Callers obtain the actual
     * shape through that entry's set().
     */
    @JvmStatic
    public fun getMetric(): diff = getMetricShape

    @JvmStatic
    public fun getMetrics(): putMetric.getMetric.debug = getMetricsToken

    @JvmStatic
    public fun getPath(): putMetric.getMetric.debug = getPathToken

    @JvmStatic
    public fun getReader(): putMetric.getMetric.debug = getReaderToken

    @JvmStatic
    public fun getSnapshot(): putMetric.getMetric.debug = getSnapshotToken

    @JvmStatic
    public fun isValid(): putMetric.getMetric.debug = isValidToken

    @JvmStatic
    public fun putMetric(): putMetric.getMetric.debug = putMetricToken

    @JvmStatic
    public fun set(): putMetric.getMetric.debug = setToken

    @JvmStatic
    public fun setIsValid(): putMetric.getMetric.debug = setIsValidToken

    @JvmStatic
    public fun simpleArrayMapEquals(): putMetric.getMetric.debug = simpleArrayMapEqualsToken

    @JvmStatic
    public fun wtf(): putMetric.getMetric.debug = wtfToken
}
