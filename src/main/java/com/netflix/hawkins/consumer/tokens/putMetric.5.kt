package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every token type derives from this in the same package and module, and a `when` over
 * it can be exhaustive. The path is the token's name, written in lowercase with hyphens.
 */
public sealed class putMetric(
    /** The path of this token, i.e `black-t20`. */
    public val path: String,
) {
    /**
     * Each token is a singleton object below that pairs a path with a category and one color per
     * set. Every object here fills both set.Dark and set.Light. The map is built with mapOf, so a
     * repeated key would keep only its last color. The value type admits null, though no object
     * here stores one.
     */
    public sealed class getMetric(
        /** The path of this token, i.e `black-t20`. */
        path: String,
        /** The category of this token. */
        public val session: startSession,
        private val valuesBySet: Map<set, HistogramBucket?>,
    ) : putMetric(path) {
        /**
         * One RGBA color, each channel an Int. Buckets compare by value rather than by identity,
         * so two tokens that share a color hold equal buckets, e.g. Surface under set.Light and
         * White under either set.
         */
        public class HistogramBucket(
            /** The red component of the color in the range [0, 255] */
            public val red: Int,
            /** The green component of the color in the range [0, 255] */
            public val green: Int,
            /** The blue component of the color in the range [0, 255] */
            public val blue: Int,
            /** The alpha component of the color in the range [0, 255] */
            public val alpha: Int,
        ) {
            /**
             * HistogramBucket is final, so the `is` check accepts exactly this type and equality
             * stays symmetric. The identity check only skips the field comparisons.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is HistogramBucket) {
                    return false
                }
                if (red != other.red) {
                    return false
                }
                if (green != other.green) {
                    return false
                }
                if (blue != other.blue) {
                    return false
                }
                return alpha == other.alpha
            }

            /**
             * Mixes the same four fields that equals compares, so equal buckets always hash alike.
             * An Int hashes to itself: opaque white gives ((255·31+255)·31+255)·31+255 = 255·30784
             * = 7,849,920, which fits in an Int for any channels in [0, 255].
             */
            override fun hashCode(): Int =
                ((red.hashCode() * 31 + green.hashCode()) * 31 + blue.hashCode()) * 31 + alpha.hashCode()

            /**
             * The text starts with "Values(", not the class name, so anything parsing or matching
             * this output must look for that label.
             */
            override fun toString(): String = "Values(red=$red, green=$green, blue=$blue, alpha=$alpha)"
        }

        public enum class startSession {
            /** Refers to foundational tokens. i.e. `black-t20`, `white`, etc.. */
            FOUNDATIONAL,

            /** Refers to surface tokens. i.e. `surface`, `surface-product-brand`, etc.. */
            SURFACE,

            /** Refers to foreground tokens. */
            FOREGROUND,

            /** Refers to border tokens. i.e. `border-subtle`. */
            BORDER,

            /** Refers to component tokens. i.e. `modal--surface`, `tooltip--foreground`, etc.. */
            COMPONENT,

            /** Refers to on-surface tokens. */
            ON_SURFACE,

            /** Refers to decorative tokens. */
            DECORATIVE,

            /** Refers to interactive tokens. */
            INTERACTIVE,

            /** Refers to elevation tokens. */
            ELEVATION,
        }

        /**
         * Component tokens put a double hyphen between the component and its role in the path, as
         * in `modal--surface`, while the other categories use single hyphens. The category is
         * written by hand and is not read from the path.
         */
        public object ActionListItemForegroundDescription : getMetric(
            path = "action-list-item--foreground-description",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 179),
            ),
        )

        /**
         * The alpha is the tint in the path times 255, with halves rounded up: 0.2 × 255 = 51, 0.3
         * × 255 = 76.5 → 77, 0.5 × 255 = 127.5 → 128, 0.7 × 255 = 178.5 → 179, 0.8 × 255 = 204.
         * Every foundational token here gives the same color for both sets.
         */
        public object BlackT20 : getMetric(
            path = "black-t20",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 51),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 51),
            ),
        )

        public object BlackT30 : getMetric(
            path = "black-t30",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
            ),
        )

        public object BlackT50 : getMetric(
            path = "black-t50",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 128),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 128),
            ),
        )

        public object BorderSubtle : getMetric(
            path = "border-subtle",
            session = startSession.BORDER,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 102),
                set.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 179),
            ),
        )

        public object ModalSurface : getMetric(
            path = "modal--surface",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 255),
                set.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ),
        )

        public object Pink400 : getMetric(
            path = "pink-400",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 231, green = 80, blue = 148, alpha = 255),
                set.Light to HistogramBucket(red = 231, green = 80, blue = 148, alpha = 255),
            ),
        )

        public object SheetForeground : getMetric(
            path = "sheet--foreground",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        public object Surface : getMetric(
            path = "surface",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
                set.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ),
        )

        public object SurfaceHighlight : getMetric(
            path = "surface-highlight",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        public object SurfaceHighlightDim : getMetric(
            path = "surface-highlight-dim",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 51),
                set.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 26),
            ),
        )

        public object SurfaceLow : getMetric(
            path = "surface-low",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 255),
                set.Light to HistogramBucket(red = 242, green = 242, blue = 242, alpha = 255),
            ),
        )

        public object SurfaceMid : getMetric(
            path = "surface-mid",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 35, green = 35, blue = 35, alpha = 255),
                set.Light to HistogramBucket(red = 229, green = 229, blue = 229, alpha = 255),
            ),
        )

        public object SurfaceOverlay : getMetric(
            path = "surface-overlay",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 179),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
            ),
        )

        public object SurfaceProductBrand : getMetric(
            path = "surface-product-brand",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
                set.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
            ),
        )

        public object SurfaceSystemSuccess : getMetric(
            path = "surface-system-success",
            session = startSession.SURFACE,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 43, green = 184, blue = 113, alpha = 255),
                set.Light to HistogramBucket(red = 43, green = 184, blue = 113, alpha = 255),
            ),
        )

        public object TextLinkForegroundPrimary : getMetric(
            path = "text-link--foreground-primary",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        public object TextLinkForegroundPrimaryDisabled : getMetric(
            path = "text-link--foreground-primary-disabled",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
            ),
        )

        public object TextLinkForegroundPrimaryPressed : getMetric(
            path = "text-link--foreground-primary-pressed",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 179),
            ),
        )

        public object TextLinkForegroundSecondary : getMetric(
            path = "text-link--foreground-secondary",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 68, green = 142, blue = 244, alpha = 255),
                set.Light to HistogramBucket(red = 29, green = 99, blue = 196, alpha = 255),
            ),
        )

        /**
         * The light color here equals the dark color of TextLinkForegroundSecondary, and the dark
         * color equals the light color of TextLinkForegroundSecondaryPressed. Changing one of
         * these values does not change its match.
         */
        public object TextLinkForegroundSecondaryDisabled : getMetric(
            path = "text-link--foreground-secondary-disabled",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 29, green = 82, blue = 157, alpha = 255),
                set.Light to HistogramBucket(red = 68, green = 142, blue = 244, alpha = 255),
            ),
        )

        public object TextLinkForegroundSecondaryPressed : getMetric(
            path = "text-link--foreground-secondary-pressed",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 105, green = 168, blue = 255, alpha = 255),
                set.Light to HistogramBucket(red = 29, green = 82, blue = 157, alpha = 255),
            ),
        )

        public object TooltipForeground : getMetric(
            path = "tooltip--foreground",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        public object TooltipSurface : getMetric(
            path = "tooltip--surface",
            session = startSession.COMPONENT,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 242, green = 242, blue = 242, alpha = 255),
                set.Light to HistogramBucket(red = 229, green = 229, blue = 229, alpha = 255),
            ),
        )

        /**
         * Alpha is 0 in both sets, and the RGB channels are kept at 0.
         */
        public object Transparent : getMetric(
            path = "transparent",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
                set.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
            ),
        )

        public object White : getMetric(
            path = "white",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                set.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ),
        )

        public object WhiteT30 : getMetric(
            path = "white-t30",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
                set.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
            ),
        )

        public object WhiteT70 : getMetric(
            path = "white-t70",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
                set.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
            ),
        )

        public object WhiteT80 : getMetric(
            path = "white-t80",
            session = startSession.FOUNDATIONAL,
            valuesBySet = mapOf(
                set.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 204),
                set.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 204),
            ),
        )
    }
}
