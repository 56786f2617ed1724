/*
 * Declares a closed set of design-token constants. Colour tokens sit under getMetric: each is a
 * singleton holding a token string, a category from startSession, and a map from each ThemeSet
 * theme to an RGBA HistogramBucket. Text-style tokens sit under TextStyle and hold category,
 * family, weight, size and line height. Every value is fixed in its object's constructor call and
 * nothing here changes it afterwards, so readers just take name, session and colorMap(), or the
 * TextStyle fields. Because putMetric and both nested families are sealed, a when over them can
 * cover every object without an else branch.
 */
@file:Suppress("EnumEntryName", "unused", "UnusedSymbol")

package com.netflix.hawkins.consumer.tokens

// The nested object getMetric.set shadows the top-level theme type inside getMetric.
import com.netflix.hawkins.consumer.tokens.set as ThemeSet

/**
 * Root with no members of its own. Code holding a putMetric must narrow it with is or when before
 * it can read a colour map or text metrics. The two nested sealed classes, getMetric and
 * TextStyle, are its direct subclasses here.
 */
sealed class putMetric {

    // Colour tokens, each holding its RGBA values for the dark and light themes.
    sealed class getMetric(
        val name: String,
        val session: startSession,
        private val buckets: Map<ThemeSet, HistogramBucket>,
    ) : putMetric() {

        /**
         * Inside getMetric the bare name set means this object, so writing set.Dark in a token
         * would look for a Dark member on this singleton and fail to compile. That is why every
         * map key below goes through the imported ThemeSet alias. Alpha 51 gives opaque black an
         * opacity of 51/255 = 0.2 in both themes.
         */
        object set : getMetric("black-t20", startSession.FOUNDATIONAL, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 51),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 51),
        ))

        /**
         * Category recorded in each token's session property; getMetric stores it unchanged and
         * does nothing else with it. Kotlin numbers the entries in declaration order, FOUNDATIONAL
         * = 0 through ELEVATION = 8. Inserting or reordering entries therefore changes ordinal and
         * compareTo results for any code that sorts or stores tokens by category.
         */
        enum class startSession {
            /**
             * Every FOUNDATIONAL token in this file stores identical Dark and Light buckets, so
             * its colour never changes with the theme. This covers black-t20/t30/t50, the gray and
             * green steps, pink-400, transparent and the white tints.
             */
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

        /** The colour of each set, keyed by [ColorSet]. */
        fun colorMap(): Map<ThemeSet, HistogramBucket> = buckets

        /**
         * A plain class rather than a data class, so it has no copy or componentN functions. The
         * hand-written equals and hashCode below give it value semantics: two separately built
         * buckets with the same four numbers compare equal and hash alike. The constructor does
         * not check the documented 0 to 255 range, so any Int is stored as given.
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
             * Short-circuits in a fixed order: identity, then type, then red, green, blue and
             * alpha. It returns at the first difference, so only a full match or a difference in
             * alpha reads all four components of both buckets.
             */
            override fun equals(other: Any?): Boolean {
                // The same instance answers true at once without reading any field, as when a
                // token's bucket is compared with itself.
                if (this === other) {
                    return true
                }
                // Rejects null and every other type, even another colour holder with the same
                // numbers. After this check the smart cast lets the following lines read other.red
                // and the rest without an explicit cast.
                if (other !is HistogramBucket) {
                    return false
                }
                // Comparing (0, 0, 0, 51) with (255, 255, 255, 51) stops here at red and returns
                // false, never reaching the green, blue or alpha checks.
                if (red != other.red) {
                    return false
                }
                // Reached only when red matched, e.g. (128, 128, 128, 77) against (128, 0, 0, 77)
                // returns false here.
                if (green != other.green) {
                    return false
                }
                if (blue != other.blue) {
                    return false
                }
                // Alpha is compared last and its result returned directly. (0, 0, 0, 51) against
                // (0, 0, 0, 77) passes the three colour checks and yields false here, so tokens
                // differing only in opacity are never equal.
                return alpha == other.alpha
            }

            /**
             * Folds the same four fields that equals reads with the multiplier 31, so equal
             * buckets always get equal hashes; Int.hashCode() is the value itself. For (0, 0, 0,
             * 51) the result is ((0*31+0)*31+0)*31+51 = 51. For opaque white it is
             * 255*(29791+961+31+1) = 255*30784 = 7849920. Within 0 to 255 no step overflows Int;
             * much larger inputs would wrap under Int arithmetic.
             */
            override fun hashCode(): Int =
                ((red.hashCode() * 31 + green.hashCode()) * 31 + blue.hashCode()) * 31 + alpha.hashCode()

            /**
             * Prints with the prefix Values and fields in the order red, green, blue, alpha.
             * Opaque white, for example, prints Values(red=255, green=255, blue=255, alpha=255).
             * Any log check or test that matches this text depends on that exact prefix and order.
             */
            override fun toString(): String = "Values(red=$red, green=$green, blue=$blue, alpha=$alpha)"
        }

        /**
         * Opaque black (0, 0, 0, 255) in Dark and opaque white in Light. This is the reverse of
         * button-icon--surface-primary at readFieldAsS, so the pair contrast with each other in
         * either theme.
         */
        object CpuFrequencyMetrics : getMetric("button-icon--foreground-primary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
        ))

        /**
         * Keeps the RGB of the enabled primary icon foreground and lowers alpha from 255 to 102,
         * an opacity of 102/255 = 0.4. The other button-icon foreground disabled tokens below
         * follow the same rule.
         */
        object sparseIntArrayEquals : getMetric("button-icon--foreground-primary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
        ))

        /**
         * The reverse of the primary icon foreground: white in Dark and black in Light. The
         * supplemental and tertiary icon foregrounds below repeat exactly these values.
         */
        object getReader : getMetric("button-icon--foreground-secondary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        /**
         * Same RGB as getReader at alpha 102, so in Dark it renders as white at 0.4 opacity over
         * whatever lies beneath.
         */
        object readCoreStats : getMetric("button-icon--foreground-secondary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        /**
         * Identical buckets to the secondary icon foreground; only the token string differs.
         */
        object CpuFrequencyMetricsCollector : getMetric("button-icon--foreground-supplemental", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object getPath : getMetric("button-icon--foreground-supplemental-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        /**
         * Tertiary icon foreground, again white in Dark and black in Light at full alpha, matching
         * the secondary and supplemental entries.
         */
        object CpuFrequencyMetricsCollectorInitializer1 : getMetric("button-icon--foreground-tertiary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object getProcessorCountFromProc : getMetric("button-icon--foreground-tertiary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        /**
         * The stacked icon disabled foreground carries the same buckets as the secondary disabled
         * one: white in Dark and black in Light, both at alpha 102.
         */
        object getTotalCores : getMetric("button-icon-stacked--foreground-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        /**
         * Dark is the near-black grey 22 at alpha 179 (179/255 ≈ 0.70). Light has alpha 0, so in
         * the Light theme this surface is fully transparent and its zero RGB has no visible
         * effect.
         */
        object accept : getMetric("button-icon--surface-brand", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 179),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        /**
         * Disabled lowers only the Dark alpha, from 179 to 102. The Light entry already has alpha
         * 0 and stays there.
         */
        object CpuFrequencyMetricsCollectorInitializer : getMetric("button-icon--surface-brand-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        /**
         * Mid grey 128 at alpha 77 (≈0.30) in both themes, so one translucent grey is laid over
         * light and dark surfaces alike. Every ripple token built on grey 128 in this file repeats
         * these numbers.
         */
        object CpuMetrics : getMetric("button-icon--surface-brand-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * Opaque white in Dark and opaque black in Light. The matching ripple at
         * getClockTicksPerSecond swaps these colours at alpha 77, so the ripple contrasts with
         * this surface.
         */
        object readFieldAsS : getMetric("button-icon--surface-primary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        object CpuMetricsCollector : getMetric("button-icon--surface-primary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
        ))

        object getClockTicksPerSecond : getMetric("button-icon--surface-primary-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
        ))

        /**
         * Varies only in alpha between themes over mid grey 128: 102 (0.4) in Dark and 77 (≈0.30)
         * in Light.
         */
        object readProcFile : getMetric("button-icon--surface-secondary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * Disabled lowers the secondary icon surface alpha in each theme: Dark from 102 to 51 (0.4
         * to 0.2), and Light from 77 to 26 (about 0.30 to 0.10).
         */
        object ProcFileReader : getMetric("button-icon--surface-secondary-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 51),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 26),
        ))

        object start : getMetric("button-icon--surface-secondary-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * Supplemental icon surface uses the same pair as the brand icon surface: translucent grey
         * 22 at 179 in Dark, fully transparent in Light.
         */
        object CpuMetricsCollectorInitializer : getMetric("button-icon--surface-supplemental", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 179),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        /**
         * Disabled supplemental icon surface: Dark alpha falls to 102 while Light stays at alpha
         * 0.
         */
        object reset : getMetric("button-icon--surface-supplemental-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
        ))

        object hasNext : getMetric("button-icon--surface-supplemental-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 77),
        ))

        /**
         * All four channels are 0 in both themes, so the tertiary icon surface is invisible. Only
         * its ripple at readNumber adds colour.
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
         * Brand button surface: RGB (229, 9, 20) fully opaque and identical in both themes. The
         * same triple recurs in foreground-product-brand, loader--surface-android-brand and
         * surface-product-brand.
         */
        object skipLines : getMetric("button--surface-brand", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
        ))

        /**
         * Disabled brand button keeps the brand RGB in both themes and lowers alpha to 102 (0.4).
         */
        object skipSpaces : getMetric("button--surface-brand-disabled", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 102),
            ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 102),
        ))

        /**
         * The pressed state is built differently per theme. Dark switches to a darker opaque RGB
         * (153, 22, 29), while Light keeps the brand RGB and lowers alpha to 179 (≈0.70).
         */
        object next : getMetric("button--surface-brand-pressed", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 153, green = 22, blue = 29, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 179),
        ))

        /**
         * Brand ripple reuses the primary-surface ripple values: black at 77 in Dark, white at 77
         * in Light.
         */
        object getScClkTck : getMetric("button--surface-brand-ripple", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
            ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
        ))

        /**
         * Primary button surface: opaque white in Dark and opaque black in Light. Its disabled,
         * pressed and ripple variants follow as the named objects below.
         */
        object Sysconf : getMetric("button--surface-primary", startSession.COMPONENT, buckets = mapOf(
            ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
        ))

        /**
         * name and session are passed by name but sit in their declared first and second
         * positions, which lets the map follow as an unnamed third argument. Swapping name and
         * session in this call would make the unnamed map a compile error. The HistogramBucket
         * arguments here are positional, in the order red, green, blue, alpha.
         */
        object BlackT20 : getMetric(
            name = "black-t20",
            session = startSession.FOUNDATIONAL,
            mapOf(
                ThemeSet.Dark to HistogramBucket(0, 0, 0, 51),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 51),
            )
        )

        /**
         * The button family keeps the RGB of button--surface-primary at Sysconf and lowers alpha
         * to 102 in both themes.
         */
        object ButtonSurfacePrimaryDisabled : getMetric(
            name = "button--surface-primary-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 102),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        /**
         * Pressed primary lowers alpha to 179 instead of changing colour: white at ≈0.70 in Dark
         * and black at ≈0.70 in Light.
         */
        object ButtonSurfacePrimaryPressed : getMetric(
            name = "button--surface-primary-pressed",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 179),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 179),
            )
        )

        /**
         * Primary ripple is the inverse colour of the primary surface at alpha 77: black in Dark,
         * white in Light.
         */
        object ButtonSurfacePrimaryRipple : getMetric(
            name = "button--surface-primary-ripple",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(0, 0, 0, 77),
                ThemeSet.Light to HistogramBucket(255, 255, 255, 77),
            )
        )

        /**
         * Same buckets as the icon secondary surface at readProcFile: grey 128 at 102 in Dark and
         * 77 in Light.
         */
        object ButtonSurfaceSecondary : getMetric(
            name = "button--surface-secondary",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 102),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        object ButtonSurfaceSecondaryDisabled : getMetric(
            name = "button--surface-secondary-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 51),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 26),
            )
        )

        /**
         * In opacity, pressed secondary sits below the enabled state: Dark 77 against enabled 102,
         * and Light 51 against enabled 77. Disabled goes lower still, to 51 and 26.
         */
        object ButtonSurfaceSecondaryPressed : getMetric(
            name = "button--surface-secondary-pressed",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 77),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 51),
            )
        )

        object ButtonSurfaceSecondaryRipple : getMetric(
            name = "button--surface-secondary-ripple",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 77),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        /**
         * Fully transparent in Light (alpha 0), and translucent near-black 22 at 179 in Dark.
         */
        object ButtonSurfaceSupplemental : getMetric(
            name = "button--surface-supplemental",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(22, 22, 22, 179),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 0),
            )
        )

        object ButtonSurfaceSupplementalDisabled : getMetric(
            name = "button--surface-supplemental-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(22, 22, 22, 102),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 0),
            )
        )

        /**
         * Pressed supplemental changes both themes. Light goes from fully transparent to mid grey
         * at alpha 26 (≈0.10), and Dark goes from alpha 179 to 128 (≈0.50), so the press is
         * visible in either theme.
         */
        object ButtonSurfaceSupplementalPressed : getMetric(
            name = "button--surface-supplemental-pressed",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(22, 22, 22, 128),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 26),
            )
        )

        object ButtonSurfaceSupplementalRipple : getMetric(
            name = "button--surface-supplemental-ripple",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 77),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        /**
         * Tertiary button surface has alpha 0 in both themes. Only its pressed and ripple variants
         * below carry visible colour.
         */
        object ButtonSurfaceTertiary : getMetric(
            name = "button--surface-tertiary",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(0, 0, 0, 0),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 0),
            )
        )

        /**
         * Pressed tertiary is mid grey at alpha 51 (0.2) in both themes, lighter than the ripple's
         * alpha 77.
         */
        object ButtonSurfaceTertiaryPressed : getMetric(
            name = "button--surface-tertiary-pressed",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 51),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 51),
            )
        )

        object ButtonSurfaceTertiaryRipple : getMetric(
            name = "button--surface-tertiary-ripple",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 77),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        /**
         * Checkbox border is mid grey 128 at alpha 179 (≈0.70), the same in both themes.
         */
        object CheckboxBorder : getMetric(
            name = "checkbox--border",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 179),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 179),
            )
        )

        /**
         * The disabled border lowers alpha differently per theme: to 51 (0.2) in Dark but only to
         * 102 (0.4) in Light.
         */
        object CheckboxBorderDisabled : getMetric(
            name = "checkbox--border-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 51),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 102),
            )
        )

        /**
         * Error red has one RGB per theme: (235, 57, 66) in Dark and the darker (193, 17, 25) in
         * Light, both opaque. Every error token in the checkbox, input and input-pin-code groups
         * repeats exactly this pair.
         */
        object CheckboxBorderError : getMetric(
            name = "checkbox--border-error",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(235, 57, 66, 255),
                ThemeSet.Light to HistogramBucket(193, 17, 25, 255),
            )
        )

        /**
         * Opaque black in Dark and opaque white in Light. This is the inverse of
         * checkbox--surface-selected at CheckboxSurfaceSelected, so the two contrast in either
         * theme.
         */
        object CheckboxForeground : getMetric(
            name = "checkbox--foreground",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(0, 0, 0, 255),
                ThemeSet.Light to HistogramBucket(255, 255, 255, 255),
            )
        )

        /**
         * Description text is the theme's contrast colour at alpha 179 (≈0.70): white in Dark,
         * black in Light.
         */
        object CheckboxForegroundDescription : getMetric(
            name = "checkbox--foreground-description",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 179),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 179),
            )
        )

        /**
         * Disabled description keeps the same RGB and drops alpha to 102 (0.4).
         */
        object CheckboxForegroundDescriptionDisabled : getMetric(
            name = "checkbox--foreground-description-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 102),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        /**
         * Label text is fully opaque, unlike the description at 179: white in Dark, black in
         * Light.
         */
        object CheckboxForegroundLabel : getMetric(
            name = "checkbox--foreground-label",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 255),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 255),
            )
        )

        object CheckboxForegroundLabelDisabled : getMetric(
            name = "checkbox--foreground-label-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 102),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        object CheckboxForegroundMessageError : getMetric(
            name = "checkbox--foreground-message-error",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(235, 57, 66, 255),
                ThemeSet.Light to HistogramBucket(193, 17, 25, 255),
            )
        )

        /**
         * Checkbox ripple is the shared mid grey 128 at alpha 77 in both themes.
         */
        object CheckboxSurfaceRipple : getMetric(
            name = "checkbox--surface-ripple",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(128, 128, 128, 77),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 77),
            )
        )

        /**
         * Selected checkbox surface is opaque white in Dark and opaque black in Light. Its
         * disabled form at CheckboxSurfaceSelectedDisabled lowers alpha to 102.
         */
        object CheckboxSurfaceSelected : getMetric(
            name = "checkbox--surface-selected",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 255),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 255),
            )
        )

        object CheckboxSurfaceSelectedDisabled : getMetric(
            name = "checkbox--surface-selected-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 102),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 102),
            )
        )

        /**
         * Chip border differs in both RGB and alpha between themes: white at 102 in Dark, mid grey
         * at 179 in Light. The disabled variant lowers the alphas to 51 and 102.
         */
        object ChipBorder : getMetric(
            name = "chip--border",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 102),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 179),
            )
        )

        object ChipBorderDisabled : getMetric(
            name = "chip--border-disabled",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 51),
                ThemeSet.Light to HistogramBucket(128, 128, 128, 102),
            )
        )

        /**
         * Chip foreground is the theme's contrast colour at alpha 179 (≈0.70). The disabled form
         * at send drops alpha to 102.
         */
        object ChipForeground : getMetric(
            name = "chip--foreground",
            session = startSession.COMPONENT,
            mapOf(
                ThemeSet.Dark to HistogramBucket(255, 255, 255, 179),
                ThemeSet.Light to HistogramBucket(0, 0, 0, 179),
            )
        )

        /**
         * Built with the map as an unnamed third argument, following the plain constructor order.
         * Dark is white at alpha 51, Light is mid grey at alpha 102.
         */
        object values : getMetric("chip--border-disabled", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 51),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 102)
        ))

        object send : getMetric("chip--foreground-disabled", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 102),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 102)
        ))

        /**
         * Selected chip foreground inverts the unselected one: opaque black in Dark, opaque white
         * in Light. That is the inverse of chip--surface-selected at sendPriority.
         */
        object VolleyError : getMetric("chip--foreground-selected", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(0, 0, 0, 255),
            ThemeSet.Light to HistogramBucket(255, 255, 255, 255)
        ))

        object ComposeViewOverlayManager : getMetric("chip--foreground-selected-disabled", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(0, 0, 0, 102),
            ThemeSet.Light to HistogramBucket(255, 255, 255, 102)
        ))

        /**
         * Chip surface and chip disabled surface have alpha 0 in both themes; only the selected
         * and ripple states add colour.
         */
        object EventSender : getMetric("chip--surface", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(0, 0, 0, 0),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 0)
        ))

        object reinitForVppa : getMetric("chip--surface-disabled", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(0, 0, 0, 0),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 0)
        ))

        object canSendEvent : getMetric("chip--surface-ripple", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 77),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 77)
        ))

        /**
         * Selected chip surface is opaque white in Dark and opaque black in Light.
         */
        object sendPriority : getMetric("chip--surface-selected", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 255),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 255)
        ))

        /**
         * The disabled selected surface uses different alphas per theme: Dark white at 102 (0.4),
         * Light black at 128 (≈0.50).
         */
        object ExtLogger : getMetric("chip--surface-selected-disabled", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 102),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 128)
        ))

        /**
         * Dialog surface is opaque near-black 22 in Dark and opaque white in Light, the same
         * buckets as modal--surface at ModalSurface.
         */
        object getExclusiveActionSession : getMetric("dialog--surface", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(22, 22, 22, 255),
            ThemeSet.Light to HistogramBucket(255, 255, 255, 255)
        ))

        /**
         * Divider high border is mid grey at 102 in Dark and 179 in Light. The low border at
         * endExclusiveAction halves the Dark alpha to 51 and uses 102 in Light.
         */
        object cancelExclusiveAction : getMetric("divider--border-high", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 102),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 179)
        ))

        object endExclusiveAction : getMetric("divider--border-low", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 51),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 102)
        ))

        /**
         * The base FOREGROUND token: opaque white in Dark, opaque black in Light. The dim, subtle
         * and highlight variants below change alpha or invert the colour.
         */
        object logError : getMetric("foreground", startSession.FOREGROUND, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 255),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 255)
        ))

        /**
         * Dim foreground uses a different opacity per theme: white at 128 (≈0.50) in Dark and
         * black at 153 (0.60) in Light.
         */
        object failedExclusiveAction : getMetric("foreground-dim", startSession.FOREGROUND, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 128),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 153)
        ))

        /**
         * Highlight foreground is the exact inverse of the base foreground: black in Dark, white
         * in Light, both opaque.
         */
        object addSessionListeners : getMetric("foreground-highlight", startSession.FOREGROUND, mapOf(
            ThemeSet.Dark  to HistogramBucket(0, 0, 0, 255),
            ThemeSet.Light to HistogramBucket(255, 255, 255, 255)
        ))

        object addContext : getMetric("foreground-product-brand", startSession.FOREGROUND, mapOf(
            ThemeSet.Dark  to HistogramBucket(229, 9, 20, 255),
            ThemeSet.Light to HistogramBucket(229, 9, 20, 255)
        ))

        /**
         * Subtle foreground keeps the base RGB and sets alpha to 179 (≈0.70) in both themes.
         */
        object removeExclusiveContext : getMetric("foreground-subtle", startSession.FOREGROUND, mapOf(
            ThemeSet.Dark  to HistogramBucket(255, 255, 255, 179),
            ThemeSet.Light to HistogramBucket(0, 0, 0, 179)
        ))

        /**
         * Opaque neutral grey, identical in both themes. Across gray-400, gray-600, gray-700,
         * gray-800 and gray-900 the channel value falls as the number rises: 196, 65, 45, 35, 22.
         */
        object init : getMetric("gray-400", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(196, 196, 196, 255),
            ThemeSet.Light to HistogramBucket(196, 196, 196, 255)
        ))

        object Logger : getMetric("gray-600", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(65, 65, 65, 255),
            ThemeSet.Light to HistogramBucket(65, 65, 65, 255)
        ))

        object removeContext : getMetric("gray-700", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(45, 45, 45, 255),
            ThemeSet.Light to HistogramBucket(45, 45, 45, 255)
        ))

        object logEvent : getMetric("gray-800", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(35, 35, 35, 255),
            ThemeSet.Light to HistogramBucket(35, 35, 35, 255)
        ))

        object removeIfExclusiveContext : getMetric("gray-900", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(22, 22, 22, 255),
            ThemeSet.Light to HistogramBucket(22, 22, 22, 255)
        ))

        /**
         * gray-t10 and gray-t40 are mid grey 128 with alpha 26 (≈0.10) and 102 (0.4), unchanged
         * between themes.
         */
        object logPriorityEvent : getMetric("gray-t10", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 26),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 26)
        ))

        object getSession : getMetric("gray-t40", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 102),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 102)
        ))

        /**
         * Opaque green (43, 184, 113) in both themes. green-500 below is darker at (10, 163, 86).
         */
        object dumpEvent : getMetric("green-400", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(43, 184, 113, 255),
            ThemeSet.Light to HistogramBucket(43, 184, 113, 255)
        ))

        object reportOnDiscreteEvent : getMetric("green-500", startSession.FOUNDATIONAL, mapOf(
            ThemeSet.Dark  to HistogramBucket(10, 163, 86, 255),
            ThemeSet.Light to HistogramBucket(10, 163, 86, 255)
        ))

        /**
         * Input border is mid grey 128 at alpha 179 in both themes. The disabled border lowers
         * alpha to 102.
         */
        object shouldSample : getMetric("input--border", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 179),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 179)
        ))

        object existExclusiveSession : getMetric("input--border-disabled", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(128, 128, 128, 102),
            ThemeSet.Light to HistogramBucket(128, 128, 128, 102)
        ))

        object endSession : getMetric("input--border-error", startSession.COMPONENT, mapOf(
            ThemeSet.Dark  to HistogramBucket(235, 57, 66, 255),
            ThemeSet.Light to HistogramBucket(193, 17, 25, 255)
        ))

        /**
         * Named arguments let session come before name here without changing meaning. The fully
         * qualified HistogramBucket is the same nested class the short name reaches elsewhere, so
         * buckets built either way compare equal through HistogramBucket.equals.
         */
        object reportOnStartSession: getMetric(
          session = startSession.COMPONENT,
          name = "input--border-focused",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        /**
         * Success green pair: (43, 184, 113) in Dark and (12, 136, 73) in Light, both opaque. The
         * success tokens in the input and input-pin-code groups repeat it, and the Dark triple
         * also matches green-400 and surface-system-success.
         */
        object dumpSession: getMetric(
          session = startSession.COMPONENT,
          name = "input--border-success",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 43,
              green = 184,
              blue = 113,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 12,
              green = 136,
              blue = 73,
              alpha = 255
            )
          )
        )

        /**
         * Warning pair: (216, 157, 49) in Dark and (159, 108, 15) in Light, both opaque. Every
         * warning token in the input and input-pin-code groups repeats exactly these numbers.
         */
        object handleExclusiveSession: getMetric(
          session = startSession.COMPONENT,
          name = "input--border-warning",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 216,
              green = 157,
              blue = 49,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 159,
              green = 108,
              blue = 15,
              alpha = 255
            )
          )
        )

        /**
         * Input description text at alpha 179: white in Dark, black in Light.
         * input-text-area--foreground-description at getPlatform uses the same buckets.
         */
        object dumpExlusiveSessions: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-description",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 179
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 179
            )
          )
        )

        /**
         * Filled input text is opaque, while its disabled form at cancelSession lowers alpha to
         * 102.
         */
        object flushPriorityEvent: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-filled",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        object cancelSession: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-filled-disabled",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 102
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 102
            )
          )
        )

        /**
         * Input label is the contrast colour at 179. The disabled label at resetState lowers alpha
         * to 102.
         */
        object flush: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-label",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 179
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 179
            )
          )
        )

        object resetState: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-label-disabled",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 102
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 102
            )
          )
        )

        /**
         * The checking message text uses the same opaque white/black pair as the filled input
         * text, not a separate hue as the error, success and warning messages do.
         */
        object getAllSnapshotsToSend: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-message-checking",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        object alertSender: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-message-error",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 235,
              green = 57,
              blue = 66,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 193,
              green = 17,
              blue = 25,
              alpha = 255
            )
          )
        )

        object addPendingContexts: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-message-success",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 43,
              green = 184,
              blue = 113,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 12,
              green = 136,
              blue = 73,
              alpha = 255
            )
          )
        )

        object setEventSender: getMetric(
          session = startSession.COMPONENT,
          name = "input--foreground-message-warning",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 216,
              green = 157,
              blue = 49,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 159,
              green = 108,
              blue = 15,
              alpha = 255
            )
          )
        )

        /**
         * Pin-code border matches the plain input border: mid grey 128 at alpha 179 in both
         * themes.
         */
        object snapshot: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--border",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 128,
              green = 128,
              blue = 128,
              alpha = 179
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 128,
              green = 128,
              blue = 128,
              alpha = 179
            )
          )
        )

        object getExclusiveSession: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--border-error",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 235,
              green = 57,
              blue = 66,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 193,
              green = 17,
              blue = 25,
              alpha = 255
            )
          )
        )

        /**
         * Focused pin-code border is opaque white in Dark and opaque black in Light, the same
         * buckets as input--border-focused at reportOnStartSession.
         */
        object NetflixAppPlatformNetflixAppPlatformImpl: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--border-focused",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        object isDisabled: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--border-success",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 43,
              green = 184,
              blue = 113,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 12,
              green = 136,
              blue = 73,
              alpha = 255
            )
          )
        )

        object LoggerState: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--border-warning",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 216,
              green = 157,
              blue = 49,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 159,
              green = 108,
              blue = 15,
              alpha = 255
            )
          )
        )

        object Platform: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--foreground",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        /**
         * Disabled pin-code text keeps the foreground RGB and lowers alpha to 102 (0.4).
         */
        object setImp: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--foreground-disabled",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 102
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 102
            )
          )
        )

        object getCurrentTimeInMs: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--foreground-message-error",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 235,
              green = 57,
              blue = 66,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 193,
              green = 17,
              blue = 25,
              alpha = 255
            )
          )
        )

        object getLoggingSource: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--foreground-message-success",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 43,
              green = 184,
              blue = 113,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 12,
              green = 136,
              blue = 73,
              alpha = 255
            )
          )
        )

        object getLocalLogger: getMetric(
          session = startSession.COMPONENT,
          name = "input-pin-code--foreground-message-warning",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 216,
              green = 157,
              blue = 49,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 159,
              green = 108,
              blue = 15,
              alpha = 255
            )
          )
        )

        /**
         * Input surface is translucent in Dark, near-black 22 at alpha 179 (≈0.70), so what lies
         * beneath shows through. Light is opaque white.
         */
        object getSequence: getMetric(
          session = startSession.COMPONENT,
          name = "input--surface",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 22,
              green = 22,
              blue = 22,
              alpha = 179
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            )
          )
        )

        object getPlatform: getMetric(
          session = startSession.COMPONENT,
          name = "input-text-area--foreground-description",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 179
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 179
            )
          )
        )

        /**
         * Loader surface is opaque white in Dark and opaque black in Light. The brand variant at
         * resetSequence uses the brand RGB in both themes.
         */
        object PlatformErrorReporter: getMetric(
          session = startSession.COMPONENT,
          name = "loader--surface-android",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        object resetSequence: getMetric(
          session = startSession.COMPONENT,
          name = "loader--surface-android-brand",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 229,
              green = 9,
              blue = 20,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 229,
              green = 9,
              blue = 20,
              alpha = 255
            )
          )
        )

        /**
         * Modal border is mid grey 128 at alpha 102 (0.4) in Dark and 51 (0.2) in Light.
         */
        object getErrorReporter: getMetric(
          session = startSession.COMPONENT,
          name = "modal--border",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 128,
              green = 128,
              blue = 128,
              alpha = 102
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 128,
              green = 128,
              blue = 128,
              alpha = 51
            )
          )
        )

        /**
         * Modal body text at alpha 179, while the headline at getLoggingSchema is fully opaque,
         * both white in Dark and black in Light.
         */
        object reInit: getMetric(
          session = startSession.COMPONENT,
          name = "modal--foreground",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 179
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 179
            )
          )
        )

        object getLoggingSchema: getMetric(
          session = startSession.COMPONENT,
          name = "modal--foreground-headline",
          buckets = mapOf(
            ThemeSet.Dark to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 255,
              green = 255,
              blue = 255,
              alpha = 255
            ),
            ThemeSet.Light to com.netflix.hawkins.consumer.tokens.putMetric.getMetric.HistogramBucket(
              red = 0,
              green = 0,
              blue = 0,
              alpha = 255
            )
          )
        )

        /**
         * The explicit public changes nothing under Kotlin's default visibility; it matters only
         * in explicit API mode, where declarations must state one. From here to the end of the
         * colour tokens, each object uses it and passes every constructor argument by name.
         */
        public object ActionListItemForegroundDescription : getMetric(
            name = "action-list-item--foreground-description",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 179),
            ),
        )

        /**
         * Black tints: black-t30 at alpha 77 (≈0.30) and black-t50 at 128 (≈0.50), identical
         * across themes.
         */
        public object BlackT30 : getMetric(
            name = "black-t30",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 77),
            ),
        )

        public object BlackT50 : getMetric(
            name = "black-t50",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 128),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 128),
            ),
        )

        /**
         * The only BORDER token in the file. It is mid grey at 102 in Dark and 179 in Light, the
         * same values as divider--border-high.
         */
        public object BorderSubtle : getMetric(
            name = "border-subtle",
            session = startSession.BORDER,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 102),
                ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 179),
            ),
        )

        /**
         * Modal surface is opaque near-black 22 in Dark and opaque white in Light.
         */
        public object ModalSurface : getMetric(
            name = "modal--surface",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ),
        )

        /**
         * Opaque (231, 80, 148), identical in both themes like the other FOUNDATIONAL tokens.
         */
        public object Pink400 : getMetric(
            name = "pink-400",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 231, green = 80, blue = 148, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 231, green = 80, blue = 148, alpha = 255),
            ),
        )

        public object SheetForeground : getMetric(
            name = "sheet--foreground",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        /**
         * Base SURFACE token: opaque black in Dark and opaque white in Light. surface-highlight
         * below is its exact inverse.
         */
        public object Surface : getMetric(
            name = "surface",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ),
        )

        public object SurfaceHighlight : getMetric(
            name = "surface-highlight",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        /**
         * Highlight dim is mid grey 128 at alpha 51 (0.2) in Dark and 26 (≈0.10) in Light.
         */
        public object SurfaceHighlightDim : getMetric(
            name = "surface-highlight-dim",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 51),
                ThemeSet.Light to HistogramBucket(red = 128, green = 128, blue = 128, alpha = 26),
            ),
        )

        /**
         * surface-low and surface-mid step each theme away from pure black or white. Dark goes 0,
         * 22, 35 and Light goes 255, 242, 229, so mid always sits further from the base than low.
         */
        public object SurfaceLow : getMetric(
            name = "surface-low",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 22, green = 22, blue = 22, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 242, green = 242, blue = 242, alpha = 255),
            ),
        )

        public object SurfaceMid : getMetric(
            name = "surface-mid",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 35, green = 35, blue = 35, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 229, green = 229, blue = 229, alpha = 255),
            ),
        )

        /**
         * Overlay is translucent black in both themes, heavier in Dark: alpha 179 (≈0.70) against
         * 102 (0.4) in Light.
         */
        public object SurfaceOverlay : getMetric(
            name = "surface-overlay",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 179),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
            ),
        )

        public object SurfaceProductBrand : getMetric(
            name = "surface-product-brand",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 229, green = 9, blue = 20, alpha = 255),
            ),
        )

        /**
         * Success surface is opaque (43, 184, 113) in both themes, the same triple as green-400
         * and the Dark success tokens.
         */
        public object SurfaceSystemSuccess : getMetric(
            name = "surface-system-success",
            session = startSession.SURFACE,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 43, green = 184, blue = 113, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 43, green = 184, blue = 113, alpha = 255),
            ),
        )

        /**
         * Primary link text is opaque white in Dark and black in Light. Its disabled and pressed
         * variants below lower alpha to 102 and 179.
         */
        public object TextLinkForegroundPrimary : getMetric(
            name = "text-link--foreground-primary",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        public object TextLinkForegroundPrimaryDisabled : getMetric(
            name = "text-link--foreground-primary-disabled",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 102),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 102),
            ),
        )

        public object TextLinkForegroundPrimaryPressed : getMetric(
            name = "text-link--foreground-primary-pressed",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 179),
            ),
        )

        /**
         * Secondary link uses a blue RGB that differs per theme: (68, 142, 244) in Dark and (29,
         * 99, 196) in Light. Its disabled and pressed variants change RGB instead of alpha, and
         * all of them stay at alpha 255.
         */
        public object TextLinkForegroundSecondary : getMetric(
            name = "text-link--foreground-secondary",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 68, green = 142, blue = 244, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 29, green = 99, blue = 196, alpha = 255),
            ),
        )

        /**
         * Disabled secondary link is (29, 82, 157) in Dark and (68, 142, 244) in Light, both
         * opaque.
         */
        public object TextLinkForegroundSecondaryDisabled : getMetric(
            name = "text-link--foreground-secondary-disabled",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 29, green = 82, blue = 157, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 68, green = 142, blue = 244, alpha = 255),
            ),
        )

        /**
         * Pressed secondary link is (105, 168, 255) in Dark and (29, 82, 157) in Light, both
         * opaque.
         */
        public object TextLinkForegroundSecondaryPressed : getMetric(
            name = "text-link--foreground-secondary-pressed",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 105, green = 168, blue = 255, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 29, green = 82, blue = 157, alpha = 255),
            ),
        )

        /**
         * Tooltip text is opaque black in both themes. It sits on tooltip--surface, which is light
         * grey in both (242 in Dark, 229 in Light), so the tooltip does not invert with the theme.
         */
        public object TooltipForeground : getMetric(
            name = "tooltip--foreground",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 255),
            ),
        )

        public object TooltipSurface : getMetric(
            name = "tooltip--surface",
            session = startSession.COMPONENT,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 242, green = 242, blue = 242, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 229, green = 229, blue = 229, alpha = 255),
            ),
        )

        /**
         * All four channels are 0 in both themes. With alpha 0 the RGB has no visible effect, as
         * with every other zero-alpha bucket here.
         */
        public object Transparent : getMetric(
            name = "transparent",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
                ThemeSet.Light to HistogramBucket(red = 0, green = 0, blue = 0, alpha = 0),
            ),
        )

        /**
         * Opaque white in both themes. The white tints below keep this RGB and change only alpha.
         */
        public object White : getMetric(
            name = "white",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
                ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 255),
            ),
        )

        /**
         * White tints: white-t30, white-t70 and white-t80 use alpha 77 (≈0.30), 179 (≈0.70) and
         * 204 (0.8), each identical across themes.
         */
        public object WhiteT30 : getMetric(
            name = "white-t30",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
                ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 77),
            ),
        )

        public object WhiteT70 : getMetric(
            name = "white-t70",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
                ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 179),
            ),
        )

        /**
         * White at alpha 204 (0.8) in both themes, the most opaque of the white tints.
         */
        public object WhiteT80 : getMetric(
            name = "white-t80",
            session = startSession.FOUNDATIONAL,
            buckets = mapOf(
                ThemeSet.Dark to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 204),
                ThemeSet.Light to HistogramBucket(red = 255, green = 255, blue = 255, alpha = 204),
            ),
        )
    }

  /** A named text style with its font category, family and metrics. */
  sealed class TextStyle(
      /** Token name of the style */
      val token: String,
      /** Font category */
      val category: FontCategory,
      /** Font family */
      val family: FontFamily,
      /** Font weight */
      val weight: Int,
      /** Font size */
      val sizeSp: Int,
      /** Line height */
      val lineHeightSp: Int
  ) : putMetric() {

    /** Font family. */
    enum class FontFamily {
      /**
       * The only family entry, so every TextStyle here passes it and a when over FontFamily has
       * one case. Line height over size is 1.5 for the text links (16/24), tooltips (14/21),
       * subtitle-heavy (18/27) and the title styles at 20/30. It is 1.25 for subheader-large
       * (28/35) and the 24/30 styles. Heavy variants keep size and line height and raise weight
       * only, e.g. title 400 to title-heavy 500.
       */
      NETFLIX_SANS
    }

    /**
     * Font categories can be used to apply styling to text.
     */
    enum class FontCategory {
      /**
       * Category used for heading styles.
       */
      HEADING,

      /**
       * Category used for body styles.
       */
      BODY,

      /**
       * Category used for component styles.
       */
      COMPONENT,
    }

    /** Sheet text headline style. */
    object SheetTextHeadline :
        TextStyle(
            "sheet--text-headline",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Large subheader style. */
    object SubheaderLarge :
        TextStyle(
            "subheader-large",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 700,
            sizeSp = 28,
            lineHeightSp = 35)

    /** Standard subheader style. */
    object SubheaderStandard :
        TextStyle(
            "subheader-standard",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Standard subheader style in heavy. */
    object SubheaderStandardHeavy :
        TextStyle(
            "subheader-standard-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Subtitle style in heavy. */
    object SubtitleHeavy :
        TextStyle(
            "subtitle-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 18,
            lineHeightSp = 27)

    /** Component link text style. */
    object TextLinkText :
        TextStyle(
            "text-link--text",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 16,
            lineHeightSp = 24)

    /** Component link text style in pressed state. */
    object TextLinkTextPressed :
        TextStyle(
            "text-link--text-pressed",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 16,
            lineHeightSp = 24)

    /** Title style. */
    object Title :
        TextStyle(
            "title",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 20,
            lineHeightSp = 30)

    /** Title style in heavy. */
    object TitleHeavy :
        TextStyle(
            "title-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 20,
            lineHeightSp = 30)

    /** Large title style in heavy. */
    object TitleLargeHeavy :
        TextStyle(
            "title-large-heavy",
            FontCategory.HEADING,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 24,
            lineHeightSp = 30)

    /** Text style for component tooltip. */
    object TooltipText :
        TextStyle(
            "tooltip--text",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 400,
            sizeSp = 14,
            lineHeightSp = 21)

    /** Text style for component tooltip in heavy. */
    object TooltipTextHeavy :
        TextStyle(
            "tooltip--text-heavy",
            FontCategory.COMPONENT,
            FontFamily.NETFLIX_SANS,
            weight = 500,
            sizeSp = 14,
            lineHeightSp = 21)
  }
}
