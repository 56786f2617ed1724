package com.netflix.hawkins.consumer.tokens

/**
 * Hawkins Color Tokens
 */
sealed class putMetric {

    /**
     * The third argument in each object below is passed by position after two named ones. Kotlin
     * accepts that only while every argument sits at its declared position, so reordering these
     * parameters breaks every object. Each object gives one set.Dark and one set.Light entry.
     * mapOf keeps the last value for a repeated key, so a duplicated key silently drops the
     * earlier entry, and a missing key makes a lookup return null.
     */
    sealed class getMetric(
        val token: String,
        val session: startSession,
        val histogramBuckets: Map<set, HistogramBucket>
    ) : putMetric() {

        /**
         * ordinal, compareTo and values() all follow declaration order, so inserting or reordering
         * entries shifts them. The objects in this file use only FOUNDATIONAL and COMPONENT.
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
            ELEVATION
        }

        /**
         * Each token is an object, so it has a single instance and equality is identity. Because
         * they subclass a sealed class, a `when` over getMetric is exhaustive only while it names
         * every object, and adding one forces such checks to change. All four ints in every entry
         * here lie in 0..255. Worked number: 0.2 × 255 = 51, the fourth value used here.
         */
        object BlackT20 : getMetric(
            token = "black-t20",
            session = startSession.FOUNDATIONAL,
            mapOf(
                set.Dark to HistogramBucket(0, 0, 0, 51),
                set.Light to HistogramBucket(0, 0, 0, 51),
            )
        )

        /**
         * Component tokens are written "component--part-state", with a double hyphen after the
         * component, and every token string here is distinct. Dark and Light swap the first three
         * values (255 against 0) and keep the fourth at 102, which is 0.4 × 255.
         */
        object ButtonSurfacePrimaryDisabled : getMetric(
            token = "button--surface-primary-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 102),
                set.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        object ButtonSurfacePrimaryPressed : getMetric(
            token = "button--surface-primary-pressed",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 179),
                set.Light to HistogramBucket(0, 0, 0, 179),
            )
        )

        object ButtonSurfacePrimaryRipple : getMetric(
            token = "button--surface-primary-ripple",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(0, 0, 0, 77),
                set.Light to HistogramBucket(255, 255, 255, 77),
            )
        )

        /**
         * The two schemes share the first three values and differ only in the fourth (102 against
         * 77).
         */
        object ButtonSurfaceSecondary : getMetric(
            token = "button--surface-secondary",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 102),
                set.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        object ButtonSurfaceSecondaryDisabled : getMetric(
            token = "button--surface-secondary-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 51),
                set.Light to HistogramBucket(128, 128, 128, 26),
            )
        )

        object ButtonSurfaceSecondaryPressed : getMetric(
            token = "button--surface-secondary-pressed",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 77),
                set.Light to HistogramBucket(128, 128, 128, 51),
            )
        )

        object ButtonSurfaceSecondaryRipple : getMetric(
            token = "button--surface-secondary-ripple",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 77),
                set.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        /**
         * Light is all zeros while Dark is not, so this pair is not a mirror of the other.
         */
        object ButtonSurfaceSupplemental : getMetric(
            token = "button--surface-supplemental",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(22, 22, 22, 179),
                set.Light to HistogramBucket(0, 0, 0, 0),
            )
        )

        object ButtonSurfaceSupplementalDisabled : getMetric(
            token = "button--surface-supplemental-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(22, 22, 22, 102),
                set.Light to HistogramBucket(0, 0, 0, 0),
            )
        )

        object ButtonSurfaceSupplementalPressed : getMetric(
            token = "button--surface-supplemental-pressed",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(22, 22, 22, 128),
                set.Light to HistogramBucket(128, 128, 128, 26),
            )
        )

        object ButtonSurfaceSupplementalRipple : getMetric(
            token = "button--surface-supplemental-ripple",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 77),
                set.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        object ButtonSurfaceTertiary : getMetric(
            token = "button--surface-tertiary",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(0, 0, 0, 0),
                set.Light to HistogramBucket(0, 0, 0, 0),
            )
        )

        object ButtonSurfaceTertiaryPressed : getMetric(
            token = "button--surface-tertiary-pressed",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 51),
                set.Light to HistogramBucket(128, 128, 128, 51),
            )
        )

        object ButtonSurfaceTertiaryRipple : getMetric(
            token = "button--surface-tertiary-ripple",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 77),
                set.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        object CheckboxBorder : getMetric(
            token = "checkbox--border",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 179),
                set.Light to HistogramBucket(128, 128, 128, 179),
            )
        )

        object CheckboxBorderDisabled : getMetric(
            token = "checkbox--border-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 51),
                set.Light to HistogramBucket(128, 128, 128, 102),
            )
        )

        /**
         * Dark and Light use different first three values, with 255 as the fourth in both.
         * CheckboxForegroundMessageError repeats exactly these numbers, so editing one without the
         * other makes them diverge.
         */
        object CheckboxBorderError : getMetric(
            token = "checkbox--border-error",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(235, 57, 66, 255),
                set.Light to HistogramBucket(193, 17, 25, 255),
            )
        )

        object CheckboxForeground : getMetric(
            token = "checkbox--foreground",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(0, 0, 0, 255),
                set.Light to HistogramBucket(255, 255, 255, 255),
            )
        )

        object CheckboxForegroundDescription : getMetric(
            token = "checkbox--foreground-description",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 179),
                set.Light to HistogramBucket(0, 0, 0, 179),
            )
        )

        object CheckboxForegroundDescriptionDisabled : getMetric(
            token = "checkbox--foreground-description-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 102),
                set.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        object CheckboxForegroundLabel : getMetric(
            token = "checkbox--foreground-label",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 255),
                set.Light to HistogramBucket(0, 0, 0, 255),
            )
        )

        object CheckboxForegroundLabelDisabled : getMetric(
            token = "checkbox--foreground-label-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 102),
                set.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        object CheckboxForegroundMessageError : getMetric(
            token = "checkbox--foreground-message-error",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(235, 57, 66, 255),
                set.Light to HistogramBucket(193, 17, 25, 255),
            )
        )

        object CheckboxSurfaceRipple : getMetric(
            token = "checkbox--surface-ripple",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(128, 128, 128, 77),
                set.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        object CheckboxSurfaceSelected : getMetric(
            token = "checkbox--surface-selected",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 255),
                set.Light to HistogramBucket(0, 0, 0, 255),
            )
        )

        object CheckboxSurfaceSelectedDisabled : getMetric(
            token = "checkbox--surface-selected-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 102),
                set.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        /**
         * This pair differs in both the first three values and the fourth (102 against 179),
         * unlike the mirrored checkbox pairs.
         */
        object ChipBorder : getMetric(
            token = "chip--border",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 102),
                set.Light to HistogramBucket(128, 128, 128, 179),
            )
        )

        object ChipBorderDisabled : getMetric(
            token = "chip--border-disabled",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 51),
                set.Light to HistogramBucket(128, 128, 128, 102),
            )
        )

        object ChipForeground : getMetric(
            token = "chip--foreground",
            session = startSession.COMPONENT,
            mapOf(
                set.Dark to HistogramBucket(255, 255, 255, 179),
                set.Light to HistogramBucket(0, 0, 0, 179),
            )
        )
    }

}
