package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.set as Theme
import com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket

sealed class Token(@JvmField val name: String) {

    /** A colour token: its category and its RGBA value for each theme. */
    sealed class Color private constructor(
        name: String,
        @JvmField val category: Category,
        val themeColors: Map<Theme, HistogramBucket>
    ): Token(name) {

        /**
         * Reordering these entries changes their ordinal values and compareTo results. Renaming
         * one changes its name() and breaks valueOf() for the old string.
         */
        enum class Category {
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
         * This companion is empty, but it lets extension functions and properties be declared on
         * Token.Color.Companion and called as Token.Color.something.
         */
        companion object

        /**
         * Every colour below maps both Dark and Light. A Map.get for any other theme key returns
         * null. The four arguments are red, green, blue and alpha, each 0–255. This token is
         * opaque white in Dark and opaque black in Light.
         */
        object ActionListItemForeground: Color(
            name = "action-list-item--foreground",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 255),
                Theme.Light to HistogramBucket(0, 0, 0, 255)
            ),
        )

        /**
         * Same RGB as ActionListItemForeground, but alpha 179 gives 179/255 ≈ 70% opacity in both
         * themes.
         */
        object ActionListItemForegroundDescription: Color(
            name = "action-list-item--foreground-description",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 179),
                Theme.Light to HistogramBucket(0, 0, 0, 179)
            ),
        )

        object ActionListItemSurface: Color(
            name = "action-list-item--surface",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(35, 35, 35, 255),
                Theme.Light to HistogramBucket(255, 255, 255, 255)
            ),
        )

        object Black: Color(
            name = "black",
            category = Category.FOUNDATIONAL,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 255),
                Theme.Light to HistogramBucket(0, 0, 0, 255)
            ),
        )

        /**
         * Alpha 51 is 51/255 = 20% opacity, the same in both themes.
         */
        object BlackT20: Color(
            name = "black-t20",
            category = Category.FOUNDATIONAL,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 51),
                Theme.Light to HistogramBucket(0, 0, 0, 51)
            ),
        )

        /**
         * Alpha 77 is 77/255 ≈ 30% opacity.
         */
        object BlackT30: Color(
            name = "black-t30",
            category = Category.FOUNDATIONAL,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 77),
                Theme.Light to HistogramBucket(0, 0, 0, 77)
            ),
        )

        /**
         * Alpha 102 is 102/255 = 40% opacity.
         */
        object BlackT40: Color(
            name = "black-t40",
            category = Category.FOUNDATIONAL,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 102),
                Theme.Light to HistogramBucket(0, 0, 0, 102)
            ),
        )

        /**
         * Alpha 128 is 128/255 ≈ 50.2% opacity.
         */
        object BlackT50: Color(
            name = "black-t50",
            category = Category.FOUNDATIONAL,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 128),
                Theme.Light to HistogramBucket(0, 0, 0, 128)
            ),
        )

        /**
         * The grey is the same in both themes, but alpha differs: about 70% (179) in Dark and
         * fully opaque in Light.
         */
        object Border: Color(
            name = "border",
            category = Category.BORDER,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 179),
                Theme.Light to HistogramBucket(128, 128, 128, 255)
            ),
        )

        /**
         * 20% opacity (51) in Dark and 40% (102) in Light.
         */
        object BorderDim: Color(
            name = "border-dim",
            category = Category.BORDER,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 51),
                Theme.Light to HistogramBucket(128, 128, 128, 102)
            ),
        )

        /**
         * White in Dark and black in Light, both at 40% opacity (102).
         */
        object BorderHighlightDim: Color(
            name = "border-highlight-dim",
            category = Category.BORDER,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 102),
                Theme.Light to HistogramBucket(0, 0, 0, 102)
            ),
        )

        /**
         * 40% opacity in Dark and about 70% (179) in Light.
         */
        object BorderSubtle: Color(
            name = "border-subtle",
            category = Category.BORDER,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 102),
                Theme.Light to HistogramBucket(128, 128, 128, 179)
            ),
        )

        /**
         * This token holds the same values as Border in both themes. It is a separate object, so
         * editing Border does not change it.
         */
        object ButtonBorderSupplemental: Color(
            name = "button--border-supplemental",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 179),
                Theme.Light to HistogramBucket(128, 128, 128, 255)
            ),
        )

        /**
         * Disabled variants keep the enabled RGB and use alpha 102 (40%) in both themes.
         */
        object ButtonBorderSupplementalDisabled: Color(
            name = "button--border-supplemental-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 102),
                Theme.Light to HistogramBucket(128, 128, 128, 102)
            ),
        )

        /**
         * Alpha 128 (about 50%) in both themes, between the disabled value of 102 and Light's
         * opaque 255.
         */
        object ButtonBorderSupplementalPressed: Color(
            name = "button--border-supplemental-pressed",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 128),
                Theme.Light to HistogramBucket(128, 128, 128, 128)
            ),
        )

        /**
         * White in both themes, so this foreground does not flip with the theme.
         */
        object ButtonForegroundBrand: Color(
            name = "button--foreground-brand",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 255),
                Theme.Light to HistogramBucket(255, 255, 255, 255)
            ),
        )

        object ButtonForegroundBrandDisabled: Color(
            name = "button--foreground-brand-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 102),
                Theme.Light to HistogramBucket(255, 255, 255, 102)
            ),
        )

        /**
         * This is the reverse of ButtonForegroundSecondary: black in Dark and white in Light.
         */
        object ButtonForegroundPrimary: Color(
            name = "button--foreground-primary",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 255),
                Theme.Light to HistogramBucket(255, 255, 255, 255)
            ),
        )

        object ButtonForegroundPrimaryDisabled: Color(
            name = "button--foreground-primary-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 102),
                Theme.Light to HistogramBucket(255, 255, 255, 102)
            ),
        )

        object ButtonForegroundSecondary: Color(
            name = "button--foreground-secondary",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 255),
                Theme.Light to HistogramBucket(0, 0, 0, 255)
            ),
        )

        object ButtonForegroundSecondaryDisabled: Color(
            name = "button--foreground-secondary-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 102),
                Theme.Light to HistogramBucket(0, 0, 0, 102)
            ),
        )

        object ButtonForegroundSupplemental: Color(
            name = "button--foreground-supplemental",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 255),
                Theme.Light to HistogramBucket(0, 0, 0, 255)
            ),
        )

        object ButtonForegroundSupplementalDisabled: Color(
            name = "button--foreground-supplemental-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 102),
                Theme.Light to HistogramBucket(0, 0, 0, 102)
            ),
        )

        object ButtonForegroundTertiary: Color(
            name = "button--foreground-tertiary",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 255),
                Theme.Light to HistogramBucket(0, 0, 0, 255)
            ),
        )

        object ButtonForegroundTertiaryDisabled: Color(
            name = "button--foreground-tertiary-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(255, 255, 255, 102),
                Theme.Light to HistogramBucket(0, 0, 0, 102)
            ),
        )

        /**
         * The same red RGB and full opacity in both themes.
         */
        object ButtonIconBorderBrand: Color(
            name = "button-icon--border-brand",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(229, 9, 20, 255),
                Theme.Light to HistogramBucket(229, 9, 20, 255)
            ),
        )

        /**
         * The same red as ButtonIconBorderBrand, but at alpha 102 (40%).
         */
        object ButtonIconBorderBrandDisabled: Color(
            name = "button-icon--border-brand-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(229, 9, 20, 102),
                Theme.Light to HistogramBucket(229, 9, 20, 102)
            ),
        )

        object ButtonIconBorderSupplemental: Color(
            name = "button-icon--border-supplemental",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 179),
                Theme.Light to HistogramBucket(128, 128, 128, 255)
            ),
        )

        object ButtonIconBorderSupplementalDisabled: Color(
            name = "button-icon--border-supplemental-disabled",
            category = Category.COMPONENT,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(128, 128, 128, 102),
                Theme.Light to HistogramBucket(128, 128, 128, 102)
            ),
        )

        /** Where a screen's gradient starts: fully transparent. */
        object GradientTop: Color(
            name = "gradient--top",
            category = Category.DECORATIVE,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 0),
                Theme.Light to HistogramBucket(255, 255, 255, 0)
            ),
        )

        /** The colour a screen's gradient fades into (callers set its alpha). */
        object GradientBase: Color(
            name = "gradient--base",
            category = Category.DECORATIVE,
            themeColors = mapOf(
                Theme.Dark to HistogramBucket(0, 0, 0, 255),
                Theme.Light to HistogramBucket(255, 255, 255, 255)
            ),
        )
    }

}
