package com.netflix.hawkins.consumer.tokens

/**
 * Every token gives a value for both Dark and Light. If the theme type gains another value,
 * Map.get returns null for it until each object adds an entry.
 */
sealed class putMetric {
    // Colour tokens: each object pairs a token name and category with its RGBA value per theme.
    sealed class getMetric(
        private val value: String,
        private val startSession: startSession,
        private val postMetric: Map<com.netflix.hawkins.consumer.tokens.set, HistogramBucket>,
    ) : putMetric()
    {
        /**
         * Every FOUNDATIONAL token here holds the same value for Dark and Light. Values that
         * change with the theme appear only in the other categories.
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
         * Inside getMetric the short name set resolves to this nested object, not to the theme
         * type of the same name in the package. That is why every theme key is written fully
         * qualified: set.Dark would look for a member of this object and fail to compile.
         */
        object set : getMetric("black-t20", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(0, 0, 0, 51),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 51)
        ))

        /**
         * Channels run 0 to 255, so alpha 51 is 20% opacity and 102 is 40%. In Light this border
         * is twice as opaque as in Dark, and a mid grey instead of white.
         */
        object values : getMetric("chip--border-disabled", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 51),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 102)
        ))

        object send : getMetric("chip--foreground-disabled", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 102)
        ))

        /**
         * These values are the exact reverse of sendPriority: black in Dark and white in Light.
         * That keeps this foreground opposite to that surface in both themes.
         */
        object VolleyError : getMetric("chip--foreground-selected", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(0, 0, 0, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(255, 255, 255, 255)
        ))

        object ComposeViewOverlayManager : getMetric("chip--foreground-selected-disabled", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(0, 0, 0, 102),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(255, 255, 255, 102)
        ))

        /**
         * Alpha 0 makes this fully transparent in both themes, so its RGB channels have no visible
         * effect.
         */
        object EventSender : getMetric("chip--surface", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(0, 0, 0, 0),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 0)
        ))

        object reinitForVppa : getMetric("chip--surface-disabled", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(0, 0, 0, 0),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 0)
        ))

        /**
         * The same mid grey at alpha 77 (about 30%) is used in both themes. The low alpha lets the
         * surface beneath show through either way.
         */
        object canSendEvent : getMetric("chip--surface-ripple", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 77),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 77)
        ))

        object sendPriority : getMetric("chip--surface-selected", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 255)
        ))

        /**
         * The two themes are not symmetric here. Light uses alpha 128 (about 50%) while Dark uses
         * 102 (40%); the matching foreground, send, uses 102 in both.
         */
        object ExtLogger : getMetric("chip--surface-selected-disabled", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 102),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 128)
        ))

        companion object eventAdded

        object getExclusiveActionSession : getMetric("dialog--surface", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(22, 22, 22, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(255, 255, 255, 255)
        ))

        object cancelExclusiveAction : getMetric("divider--border-high", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 179)
        ))

        object endExclusiveAction : getMetric("divider--border-low", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 51),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 102)
        ))

        object logError : getMetric("foreground", startSession.FOREGROUND, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 255)
        ))

        /**
         * Light uses alpha 153 (60%) while Dark uses 128 (about 50%), so the two themes do not
         * simply swap black and white here.
         */
        object failedExclusiveAction : getMetric("foreground-dim", startSession.FOREGROUND, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 128),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 153)
        ))

        object addSessionListeners : getMetric("foreground-highlight", startSession.FOREGROUND, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(0, 0, 0, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(255, 255, 255, 255)
        ))

        /**
         * The same red is used in both themes, so this colour does not invert with the theme.
         */
        object addContext : getMetric("foreground-product-brand", startSession.FOREGROUND, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(229, 9, 20, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(229, 9, 20, 255)
        ))

        object removeExclusiveContext : getMetric("foreground-subtle", startSession.FOREGROUND, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(255, 255, 255, 179),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(0, 0, 0, 179)
        ))

        object init : getMetric("gray-400", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(196, 196, 196, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(196, 196, 196, 255)
        ))

        object Logger : getMetric("gray-600", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(65, 65, 65, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(65, 65, 65, 255)
        ))

        object removeContext : getMetric("gray-700", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(45, 45, 45, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(45, 45, 45, 255)
        ))

        object logEvent : getMetric("gray-800", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(35, 35, 35, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(35, 35, 35, 255)
        ))

        object removeIfExclusiveContext : getMetric("gray-900", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(22, 22, 22, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(22, 22, 22, 255)
        ))

        object logPriorityEvent : getMetric("gray-t10", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 26),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 26)
        ))

        object getSession : getMetric("gray-t40", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 102)
        ))

        object dumpEvent : getMetric("green-400", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(43, 184, 113, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(43, 184, 113, 255)
        ))

        object reportOnDiscreteEvent : getMetric("green-500", startSession.FOUNDATIONAL, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(10, 163, 86, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(10, 163, 86, 255)
        ))

        object shouldSample : getMetric("input--border", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 179),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 179)
        ))

        object existExclusiveSession : getMetric("input--border-disabled", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(128, 128, 128, 102),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(128, 128, 128, 102)
        ))

        /**
         * Light uses a darker red (193, 17, 25) than Dark (235, 57, 66). Both are fully opaque.
         */
        object endSession : getMetric("input--border-error", startSession.COMPONENT, mapOf(
            com.netflix.hawkins.consumer.tokens.set.Dark  to HistogramBucket(235, 57, 66, 255),
            com.netflix.hawkins.consumer.tokens.set.Light to HistogramBucket(193, 17, 25, 255)
        ))
    }
}
