@file:Suppress("EnumEntryName", "unused", "UnusedSymbol")

package com.netflix.hawkins.consumer.tokens

// The nested object getMetric.set shadows the top-level theme type inside getMetric.
import com.netflix.hawkins.consumer.tokens.set as ThemeSet

/**
 * Sealed so that a when over putMetric or getMetric can be exhaustive without an else branch.
 * Direct subclasses must stay in this module and package.
 */
sealed class putMetric {

    // Colour tokens, each holding its RGBA values for the dark and light themes.
    sealed class getMetric(
        val name: String,
        val session: startSession,
        private val buckets: Map<ThemeSet, HistogramBucket>,
    ) : putMetric() {

        /**
         * Alpha 51 is 20% of 255, giving the same translucent black in both themes.
         */
        object set : getMetric("black-t20", startSession.FOUNDATIONAL, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 51),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 51),
        ))

        /**
         * Reordering these entries changes their ordinals and their compareTo order.
         */
        enum class startSession {
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
        }

        /**
         * Primary and secondary foreground mirror each other: primary is black in dark and white
         * in light, and secondary is the reverse. Keep the pairs consistent when editing either
         * one. Every token supplies both a Dark and a Light entry, so a token added without one
         * has no bucket for that theme.
         */
        object CpuFrequencyMetrics : getMetric("button-icon--foreground-primary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
        ))

        /**
         * Disabled foreground keeps the base RGB and drops alpha from 255 to 102, which is 40% of
         * 255. Every foreground "-disabled" token below follows the same rule.
         */
        object sparseIntArrayEquals : getMetric("button-icon--foreground-primary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
        ))

        object getReader : getMetric("button-icon--foreground-secondary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object readCoreStats : getMetric("button-icon--foreground-secondary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        object CpuFrequencyMetricsCollector : getMetric("button-icon--foreground-supplemental", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object getPath : getMetric("button-icon--foreground-supplemental-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        object CpuFrequencyMetricsCollectorInitializer1 : getMetric("button-icon--foreground-tertiary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object getProcessorCountFromProc : getMetric("button-icon--foreground-tertiary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        object getTotalCores : getMetric("button-icon-stacked--foreground-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        /**
         * With alpha 0, the light theme gets a fully transparent surface, so the RGB there has no
         * visible effect. Dark uses near-black 22 at alpha 179.
         */
        object accept : getMetric("button-icon--surface-brand", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 179),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        object CpuFrequencyMetricsCollectorInitializer : getMetric("button-icon--surface-brand-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        /**
         * Ripples here are mid grey 128 at alpha 77, about 30% of 255 (76.5 rounded up), and are
         * identical in both themes.
         */
        object CpuMetrics : getMetric("button-icon--surface-brand-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        object readFieldAsS : getMetric("button-icon--surface-primary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object CpuMetricsCollector : getMetric("button-icon--surface-primary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        /**
         * This ripple is the inverse of the primary surface: black over the white dark-theme
         * surface and white over the black light-theme surface, both at alpha 77.
         */
        object getClockTicksPerSecond : getMetric("button-icon--surface-primary-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
        ))

        object readProcFile : getMetric("button-icon--surface-secondary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * This disabled alpha is not the fixed 102 used for foreground tokens. It roughly halves
         * the base alpha: 102 to 51 in dark and 77 to 26 in light, where 26 is about 10% of 255.
         */
        object ProcFileReader : getMetric("button-icon--surface-secondary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 51),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 26),
        ))

        object start : getMetric("button-icon--surface-secondary-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        object CpuMetricsCollectorInitializer : getMetric("button-icon--surface-supplemental", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 179),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        object reset : getMetric("button-icon--surface-supplemental-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        object hasNext : getMetric("button-icon--surface-supplemental-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * This surface is fully transparent in both themes, so it contributes no colour of its
         * own.
         */
        object rewind : getMetric("button-icon--surface-tertiary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        object readNumber : getMetric("button-icon--surface-tertiary-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * The brand colour is the same opaque RGB in both themes; only its pressed and ripple
         * variants differ per theme.
         */
        object skipLines : getMetric("button--surface-brand", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
        ))

        object skipSpaces : getMetric("button--surface-brand-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 102),
        ))

        /**
         * Pressed differs by theme in kind. Dark switches to a darker opaque RGB, while light
         * keeps the brand RGB and lowers alpha to 179, about 70% of 255 (178.5 rounded up).
         */
        object next : getMetric("button--surface-brand-pressed", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 153, green = 22, blue = 29, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 179),
        ))

        object getScClkTck : getMetric("button--surface-brand-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
        ))

        object Sysconf : getMetric("button--surface-primary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

    }
}
