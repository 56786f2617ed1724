/*
 * Holds button styling values (colors, Dp sizes and text styles) in two shapes. Button is
 * immutable and takes its three groups through its constructor, while ButtonCountdown is mutable
 * and has its groups assigned after construction. Each group class compares, hashes and prints
 * itself field by field, and each outer class builds its own result from its three groups, so
 * these calls pass from the outer class down into Colors, Dimensions and Typographies. A
 * ButtonCountdown's three group properties, and the three styles in its Typographies, must be
 * assigned before the object is compared with another instance, hashed or printed. Its color and
 * dimension fields start at Transparent and zero.
 */
package com.netflix.hawkins.consumer.tokens.e

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The interface declares no members of its own and only scopes the two nested classes. Because
 * they are nested rather than inner, they hold no reference to a ButtonTokens instance and can be
 * created as ButtonTokens.Button(...) without one.
 */
interface ButtonTokens {
    /**
     * Immutable holder whose three groups are fixed at construction. Equality and hashing are by
     * value, so two instances built from equal groups behave the same as map keys or in
     * comparisons.
     */
    class Button(
        val colors: Colors,
        val dimensions: Dimensions,
        val typographies: Typographies
    ) {
        /**
         * Identity is checked first as a shortcut. The type test then rejects null and every other
         * class, including ButtonCountdown even when its groups hold the same values. The groups
         * are compared in order, and the method returns false at the first one that differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Button) return false

            // Each comparison calls the nested group's own equals, so a difference in any single
            // color, size or text style inside a group makes the whole Button unequal.
            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Hashes exactly the three groups that equals compares, so equal Buttons always give equal
         * hash codes.
         */
        override fun hashCode(): Int {
            // reduce seeds with the first hash and folds the rest as acc * 31 + next, so group
            // hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026. Int overflow wraps silently,
            // and list order matters, since swapping two entries usually changes the result. The
            // list is never empty, which reduce requires.
            return listOf(
                colors.hashCode(),
                dimensions.hashCode(),
                typographies.hashCode()
            ).reduce { acc, i -> acc * 31 + i }

        }

        /**
         * Embeds each group's own toString, so the text nests the full field listing of all three
         * groups.
         */
        override fun toString(): String {
            return "Button(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

        /**
         * Thirty-two required Color values whose names combine a role (border, foreground,
         * surface), a tier and, for some, a Disabled, Pressed or Ripple suffix. All are fixed at
         * construction.
         */
        class Colors(
            val borderSupplemental: Color,
            val borderSupplementalDisabled: Color,
            val borderSupplementalPressed: Color,
            val foregroundBrand: Color,
            val foregroundBrandDisabled: Color,
            val foregroundPrimary: Color,
            val foregroundPrimaryDisabled: Color,
            val foregroundSecondary: Color,
            val foregroundSecondaryDisabled: Color,
            val foregroundSupplemental: Color,
            val foregroundSupplementalDisabled: Color,
            val foregroundTertiary: Color,
            val foregroundTertiaryDisabled: Color,
            val surfaceBrand: Color,
            val surfaceBrandDisabled: Color,
            val surfaceBrandPressed: Color,
            val surfaceBrandRipple: Color,
            val surfacePrimary: Color,
            val surfacePrimaryDisabled: Color,
            val surfacePrimaryPressed: Color,
            val surfacePrimaryRipple: Color,
            val surfaceSecondary: Color,
            val surfaceSecondaryDisabled: Color,
            val surfaceSecondaryPressed: Color,
            val surfaceSecondaryRipple: Color,
            val surfaceSupplemental: Color,
            val surfaceSupplementalDisabled: Color,
            val surfaceSupplementalPressed: Color,
            val surfaceSupplementalRipple: Color,
            val surfaceTertiary: Color,
            val surfaceTertiaryPressed: Color,
            val surfaceTertiaryRipple: Color
        ) {
            /**
             * Compares each field with Color's own equality in declaration order and returns at
             * the first mismatch, so a difference in any one of the thirty-two fields makes the
             * groups unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                // The checks follow constructor order. A field added to the constructor needs a
                // matching line here, in hashCode and in toString; otherwise two objects that
                // differ only in that field would still compare equal.
                if (borderSupplemental != other.borderSupplemental) return false
                if (borderSupplementalDisabled != other.borderSupplementalDisabled) return false
                if (borderSupplementalPressed != other.borderSupplementalPressed) return false
                if (foregroundBrand != other.foregroundBrand) return false
                if (foregroundBrandDisabled != other.foregroundBrandDisabled) return false
                if (foregroundPrimary != other.foregroundPrimary) return false
                if (foregroundPrimaryDisabled != other.foregroundPrimaryDisabled) return false
                if (foregroundSecondary != other.foregroundSecondary) return false
                if (foregroundSecondaryDisabled != other.foregroundSecondaryDisabled) return false
                if (foregroundSupplemental != other.foregroundSupplemental) return false
                if (foregroundSupplementalDisabled != other.foregroundSupplementalDisabled) return false
                if (foregroundTertiary != other.foregroundTertiary) return false
                if (foregroundTertiaryDisabled != other.foregroundTertiaryDisabled) return false
                if (surfaceBrand != other.surfaceBrand) return false
                if (surfaceBrandDisabled != other.surfaceBrandDisabled) return false
                if (surfaceBrandPressed != other.surfaceBrandPressed) return false
                if (surfaceBrandRipple != other.surfaceBrandRipple) return false
                if (surfacePrimary != other.surfacePrimary) return false
                if (surfacePrimaryDisabled != other.surfacePrimaryDisabled) return false
                if (surfacePrimaryPressed != other.surfacePrimaryPressed) return false
                if (surfacePrimaryRipple != other.surfacePrimaryRipple) return false
                if (surfaceSecondary != other.surfaceSecondary) return false
                if (surfaceSecondaryDisabled != other.surfaceSecondaryDisabled) return false
                if (surfaceSecondaryPressed != other.surfaceSecondaryPressed) return false
                if (surfaceSecondaryRipple != other.surfaceSecondaryRipple) return false
                if (surfaceSupplemental != other.surfaceSupplemental) return false
                if (surfaceSupplementalDisabled != other.surfaceSupplementalDisabled) return false
                if (surfaceSupplementalPressed != other.surfaceSupplementalPressed) return false
                if (surfaceSupplementalRipple != other.surfaceSupplementalRipple) return false
                if (surfaceTertiary != other.surfaceTertiary) return false
                if (surfaceTertiaryPressed != other.surfaceTertiaryPressed) return false
                if (surfaceTertiaryRipple != other.surfaceTertiaryRipple) return false

                return true
            }

            /**
             * Folds the thirty-two hashes with the same seedless acc * 31 + next rule as Button,
             * and overflow simply wraps. The list must cover every field that equals compares, so
             * equal objects keep equal hashes.
             */
            override fun hashCode(): Int {
                return listOf(
                    borderSupplemental.hashCode(),
                    borderSupplementalDisabled.hashCode(),
                    borderSupplementalPressed.hashCode(),
                    foregroundBrand.hashCode(),
                    foregroundBrandDisabled.hashCode(),
                    foregroundPrimary.hashCode(),
                    foregroundPrimaryDisabled.hashCode(),
                    foregroundSecondary.hashCode(),
                    foregroundSecondaryDisabled.hashCode(),
                    foregroundSupplemental.hashCode(),
                    foregroundSupplementalDisabled.hashCode(),
                    foregroundTertiary.hashCode(),
                    foregroundTertiaryDisabled.hashCode(),
                    surfaceBrand.hashCode(),
                    surfaceBrandDisabled.hashCode(),
                    surfaceBrandPressed.hashCode(),
                    surfaceBrandRipple.hashCode(),
                    surfacePrimary.hashCode(),
                    surfacePrimaryDisabled.hashCode(),
                    surfacePrimaryPressed.hashCode(),
                    surfacePrimaryRipple.hashCode(),
                    surfaceSecondary.hashCode(),
                    surfaceSecondaryDisabled.hashCode(),
                    surfaceSecondaryPressed.hashCode(),
                    surfaceSecondaryRipple.hashCode(),
                    surfaceSupplemental.hashCode(),
                    surfaceSupplementalDisabled.hashCode(),
                    surfaceSupplementalPressed.hashCode(),
                    surfaceSupplementalRipple.hashCode(),
                    surfaceTertiary.hashCode(),
                    surfaceTertiaryPressed.hashCode(),
                    surfaceTertiaryRipple.hashCode()
                ).reduce { acc, i -> acc * 31 + i }
            }

            /**
             * Concatenates one piece per field, each ending with ", ", so the fields read as a
             * single comma-separated list closed by the final parenthesis.
             */
            override fun toString(): String {
                return "Colors(borderSupplemental=$borderSupplemental, " +
                        "borderSupplementalDisabled=$borderSupplementalDisabled, " +
                        "borderSupplementalPressed=$borderSupplementalPressed, " +
                        "foregroundBrand=$foregroundBrand, " +
                        "foregroundBrandDisabled=$foregroundBrandDisabled, " +
                        "foregroundPrimary=$foregroundPrimary, " +
                        "foregroundPrimaryDisabled=$foregroundPrimaryDisabled, " +
                        "foregroundSecondary=$foregroundSecondary, " +
                        "foregroundSecondaryDisabled=$foregroundSecondaryDisabled, " +
                        "foregroundSupplemental=$foregroundSupplemental, " +
                        "foregroundSupplementalDisabled=$foregroundSupplementalDisabled, " +
                        "foregroundTertiary=$foregroundTertiary, " +
                        "foregroundTertiaryDisabled=$foregroundTertiaryDisabled, " +
                        "surfaceBrand=$surfaceBrand, " +
                        "surfaceBrandDisabled=$surfaceBrandDisabled, " +
                        "surfaceBrandPressed=$surfaceBrandPressed, " +
                        "surfaceBrandRipple=$surfaceBrandRipple, " +
                        "surfacePrimary=$surfacePrimary, " +
                        "surfacePrimaryDisabled=$surfacePrimaryDisabled, " +
                        "surfacePrimaryPressed=$surfacePrimaryPressed, " +
                        "surfacePrimaryRipple=$surfacePrimaryRipple, " +
                        "surfaceSecondary=$surfaceSecondary, " +
                        "surfaceSecondaryDisabled=$surfaceSecondaryDisabled, " +
                        "surfaceSecondaryPressed=$surfaceSecondaryPressed, " +
                        "surfaceSecondaryRipple=$surfaceSecondaryRipple, " +
                        "surfaceSupplemental=$surfaceSupplemental, " +
                        "surfaceSupplementalDisabled=$surfaceSupplementalDisabled, " +
                        "surfaceSupplementalPressed=$surfaceSupplementalPressed, " +
                        "surfaceSupplementalRipple=$surfaceSupplementalRipple, " +
                        "surfaceTertiary=$surfaceTertiary, " +
                        "surfaceTertiaryPressed=$surfaceTertiaryPressed, " +
                        "surfaceTertiaryRipple=$surfaceTertiaryRipple)"
            }
        }

        /**
         * Fourteen required Dp sizes: three corner radii, one border width, the gap between icon
         * and text, and top, bottom and horizontal spacings, each of those three with default,
         * large and small variants.
         */
        class Dimensions(
            val borderRadius: Dp,
            val borderRadiusLarge: Dp,
            val borderRadiusSmall: Dp,
            val borderWidth: Dp,
            val spaceBetweenIconText: Dp,
            val spaceBottom: Dp,
            val spaceBottomLarge: Dp,
            val spaceBottomSmall: Dp,
            val spaceHorizontal: Dp,
            val spaceHorizontalLarge: Dp,
            val spaceHorizontalSmall: Dp,
            val spaceTop: Dp,
            val spaceTopLarge: Dp,
            val spaceTopSmall: Dp
        ) {
            /**
             * Dp compares its wrapped float value, so Dp(8f) equals 8.dp. The first differing size
             * ends the comparison.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderRadiusLarge != other.borderRadiusLarge) return false
                if (borderRadiusSmall != other.borderRadiusSmall) return false
                if (borderWidth != other.borderWidth) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBottom != other.spaceBottom) return false
                if (spaceBottomLarge != other.spaceBottomLarge) return false
                if (spaceBottomSmall != other.spaceBottomSmall) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTop != other.spaceTop) return false
                if (spaceTopLarge != other.spaceTopLarge) return false
                if (spaceTopSmall != other.spaceTopSmall) return false

                return true
            }

            /**
             * Uses the same fold as the other groups over fourteen hashes. Because Dp hashes its
             * float, sizes that compare equal also hash equally.
             */
            override fun hashCode(): Int {
                return listOf(
                    borderRadius.hashCode(),
                    borderRadiusLarge.hashCode(),
                    borderRadiusSmall.hashCode(),
                    borderWidth.hashCode(),
                    spaceBetweenIconText.hashCode(),
                    spaceBottom.hashCode(),
                    spaceBottomLarge.hashCode(),
                    spaceBottomSmall.hashCode(),
                    spaceHorizontal.hashCode(),
                    spaceHorizontalLarge.hashCode(),
                    spaceHorizontalSmall.hashCode(),
                    spaceTop.hashCode(),
                    spaceTopLarge.hashCode(),
                    spaceTopSmall.hashCode()
                ).reduce { acc, i -> acc * 31 + i }
            }

            /**
             * Prints the fourteen sizes in constructor order using Dp's own string form.
             */
            override fun toString(): String {
                return "Dimensions(borderRadius=$borderRadius, " +
                        "borderRadiusLarge=$borderRadiusLarge, " +
                        "borderRadiusSmall=$borderRadiusSmall, " +
                        "borderWidth=$borderWidth, " +
                        "spaceBetweenIconText=$spaceBetweenIconText, " +
                        "spaceBottom=$spaceBottom, " +
                        "spaceBottomLarge=$spaceBottomLarge, " +
                        "spaceBottomSmall=$spaceBottomSmall, " +
                        "spaceHorizontal=$spaceHorizontal, " +
                        "spaceHorizontalLarge=$spaceHorizontalLarge, " +
                        "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                        "spaceTop=$spaceTop, " +
                        "spaceTopLarge=$spaceTopLarge, " +
                        "spaceTopSmall=$spaceTopSmall)"
            }
        }

        /**
         * Eighteen required TextStyle values: a base style, its large and small variants, and one
         * such trio for each of the brand, primary, secondary, supplemental and tertiary names.
         */
        class Typographies(
            val text: TextStyle,
            val textBrand: TextStyle,
            val textBrandLarge: TextStyle,
            val textBrandSmall: TextStyle,
            val textLarge: TextStyle,
            val textPrimary: TextStyle,
            val textPrimaryLarge: TextStyle,
            val textPrimarySmall: TextStyle,
            val textSecondary: TextStyle,
            val textSecondaryLarge: TextStyle,
            val textSecondarySmall: TextStyle,
            val textSmall: TextStyle,
            val textSupplemental: TextStyle,
            val textSupplementalLarge: TextStyle,
            val textSupplementalSmall: TextStyle,
            val textTertiary: TextStyle,
            val textTertiaryLarge: TextStyle,
            val textTertiarySmall: TextStyle
        ) {
            /**
             * Relies on TextStyle's own equals, which compares the style's contents rather than
             * identity, so separately built styles with the same settings count as equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false
                if (textBrand != other.textBrand) return false
                if (textBrandLarge != other.textBrandLarge) return false
                if (textBrandSmall != other.textBrandSmall) return false
                if (textLarge != other.textLarge) return false
                if (textPrimary != other.textPrimary) return false
                if (textPrimaryLarge != other.textPrimaryLarge) return false
                if (textPrimarySmall != other.textPrimarySmall) return false
                if (textSecondary != other.textSecondary) return false
                if (textSecondaryLarge != other.textSecondaryLarge) return false
                if (textSecondarySmall != other.textSecondarySmall) return false
                if (textSmall != other.textSmall) return false
                if (textSupplemental != other.textSupplemental) return false
                if (textSupplementalLarge != other.textSupplementalLarge) return false
                if (textSupplementalSmall != other.textSupplementalSmall) return false
                if (textTertiary != other.textTertiary) return false
                if (textTertiaryLarge != other.textTertiaryLarge) return false
                if (textTertiarySmall != other.textTertiarySmall) return false

                return true
            }

            /**
             * Folds the eighteen TextStyle hashes in field order. TextStyle derives its hash from
             * its contents, which keeps this method consistent with equals above.
             */
            override fun hashCode(): Int {
                return listOf(
                    text.hashCode(),
                    textBrand.hashCode(),
                    textBrandLarge.hashCode(),
                    textBrandSmall.hashCode(),
                    textLarge.hashCode(),
                    textPrimary.hashCode(),
                    textPrimaryLarge.hashCode(),
                    textPrimarySmall.hashCode(),
                    textSecondary.hashCode(),
                    textSecondaryLarge.hashCode(),
                    textSecondarySmall.hashCode(),
                    textSmall.hashCode(),
                    textSupplemental.hashCode(),
                    textSupplementalLarge.hashCode(),
                    textSupplementalSmall.hashCode(),
                    textTertiary.hashCode(),
                    textTertiaryLarge.hashCode(),
                    textTertiarySmall.hashCode()
                ).reduce { acc, i -> acc * 31 + i }
            }

            /**
             * Prints each style through TextStyle's own toString, which lists its attributes, so
             * the result can be long.
             */
            override fun toString(): String {
                return "Typographies(text=$text, " +
                        "textBrand=$textBrand, " +
                        "textBrandLarge=$textBrandLarge, " +
                        "textBrandSmall=$textBrandSmall, " +
                        "textLarge=$textLarge, " +
                        "textPrimary=$textPrimary, " +
                        "textPrimaryLarge=$textPrimaryLarge, " +
                        "textPrimarySmall=$textPrimarySmall, " +
                        "textSecondary=$textSecondary, " +
                        "textSecondaryLarge=$textSecondaryLarge, " +
                        "textSecondarySmall=$textSecondarySmall, " +
                        "textSmall=$textSmall, " +
                        "textSupplemental=$textSupplemental, " +
                        "textSupplementalLarge=$textSupplementalLarge, " +
                        "textSupplementalSmall=$textSupplementalSmall, " +
                        "textTertiary=$textTertiary, " +
                        "textTertiaryLarge=$textTertiaryLarge, " +
                        "textTertiarySmall=$textTertiarySmall)"
            }
        }
    }

    /**
     * Mutable counterpart of Button that is created empty and filled in by assignment. Equality
     * and hashing read whatever the three groups hold at the moment of the call.
     */
    class ButtonCountdown {
        /**
         * These are lateinit, so reading any of them before it is assigned throws
         * UninitializedPropertyAccessException. equals, hashCode and toString all read them, so
         * all three must be assigned first.
         */
        lateinit var colors: Colors
        lateinit var dimensions: Dimensions
        lateinit var typographies: Typographies

        /**
         * The identity check runs before any property is read, so comparing an instance with
         * itself returns true even while unassigned, and a null or foreign argument returns false
         * without reading anything. Comparing with a different ButtonCountdown reads this
         * instance's colors first, then the other's, and throws if either is unset.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonCountdown) return false

            if (colors != other.colors) return false
            if (dimensions != other.dimensions) return false
            if (typographies != other.typographies) return false

            return true
        }

        /**
         * Folds the group hashes as (colors * 31 + dimensions) * 31 + typographies. Because the
         * groups are mutable, this value changes whenever a field inside them is reassigned, so an
         * instance stored in a hash-based set or used as a map key must not be changed while
         * stored, or lookups will miss it.
         */
        override fun hashCode(): Int {
            return listOf(
                colors.hashCode(),
                dimensions.hashCode(),
                typographies.hashCode()
            ).reduce { acc, i -> acc * 31 + i }
        }

        /**
         * Throws if any of the three groups is unassigned, because the string template reads each
         * property.
         */
        override fun toString(): String {
            return "ButtonCountdown(colors=$colors, dimensions=$dimensions, typographies=$typographies)"
        }

        /**
         * Ten mutable colors that all start as Color.Transparent, so a fresh group can be used at
         * once and two fresh groups are equal. Any entry left unassigned stays transparent.
         */
        class Colors {
            var foreground: Color = Color.Transparent
            var foregroundFill: Color = Color.Transparent
            var foregroundTrack: Color = Color.Transparent
            var surface: Color = Color.Transparent
            var surfaceFill: Color = Color.Transparent
            var surfaceFillPressed: Color = Color.Transparent
            var surfacePressed: Color = Color.Transparent
            var surfaceRipple: Color = Color.Transparent
            var surfaceTrack: Color = Color.Transparent
            var surfaceTrackPressed: Color = Color.Transparent

            /**
             * Compares the ten current color values in declaration order and returns false at the
             * first difference. Since the fields are var, the result can change between calls.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Colors) return false

                if (foreground != other.foreground) return false
                if (foregroundFill != other.foregroundFill) return false
                if (foregroundTrack != other.foregroundTrack) return false
                if (surface != other.surface) return false
                if (surfaceFill != other.surfaceFill) return false
                if (surfaceFillPressed != other.surfaceFillPressed) return false
                if (surfacePressed != other.surfacePressed) return false
                if (surfaceRipple != other.surfaceRipple) return false
                if (surfaceTrack != other.surfaceTrack) return false
                if (surfaceTrackPressed != other.surfaceTrackPressed) return false

                return true
            }

            /**
             * Applies the same acc * 31 + next fold to the ten current hashes. In a fresh instance
             * every entry holds Transparent's hash, so all fresh Colors hash alike.
             */
            override fun hashCode(): Int {
                return listOf(
                    foreground.hashCode(),
                    foregroundFill.hashCode(),
                    foregroundTrack.hashCode(),
                    surface.hashCode(),
                    surfaceFill.hashCode(),
                    surfaceFillPressed.hashCode(),
                    surfacePressed.hashCode(),
                    surfaceRipple.hashCode(),
                    surfaceTrack.hashCode(),
                    surfaceTrackPressed.hashCode()
                ).reduce { acc, i -> acc * 31 + i }
            }

            /**
             * Prints the current values, so the text reflects any assignment made since
             * construction.
             */
            override fun toString(): String {
                return "Colors(foreground=$foreground, " +
                        "foregroundFill=$foregroundFill, " +
                        "foregroundTrack=$foregroundTrack, " +
                        "surface=$surface, " +
                        "surfaceFill=$surfaceFill, " +
                        "surfaceFillPressed=$surfaceFillPressed, " +
                        "surfacePressed=$surfacePressed, " +
                        "surfaceRipple=$surfaceRipple, " +
                        "surfaceTrack=$surfaceTrack, " +
                        "surfaceTrackPressed=$surfaceTrackPressed)"
            }
        }

        /**
         * Thirteen mutable sizes that start at Dp(0f). It has the radius and spacing fields of
         * Button.Dimensions but no borderWidth.
         */
        class Dimensions {
            var borderRadius: Dp = Dp(0f)
            var borderRadiusLarge: Dp = Dp(0f)
            var borderRadiusSmall: Dp = Dp(0f)
            var spaceBetweenIconText: Dp = Dp(0f)
            var spaceBottom: Dp = Dp(0f)
            var spaceBottomLarge: Dp = Dp(0f)
            var spaceBottomSmall: Dp = Dp(0f)
            var spaceHorizontal: Dp = Dp(0f)
            var spaceHorizontalLarge: Dp = Dp(0f)
            var spaceHorizontalSmall: Dp = Dp(0f)
            var spaceTop: Dp = Dp(0f)
            var spaceTopLarge: Dp = Dp(0f)
            var spaceTopSmall: Dp = Dp(0f)

            /**
             * Compares the thirteen current sizes in order. Two fresh instances are equal because
             * every size starts at zero.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Dimensions) return false

                if (borderRadius != other.borderRadius) return false
                if (borderRadiusLarge != other.borderRadiusLarge) return false
                if (borderRadiusSmall != other.borderRadiusSmall) return false
                if (spaceBetweenIconText != other.spaceBetweenIconText) return false
                if (spaceBottom != other.spaceBottom) return false
                if (spaceBottomLarge != other.spaceBottomLarge) return false
                if (spaceBottomSmall != other.spaceBottomSmall) return false
                if (spaceHorizontal != other.spaceHorizontal) return false
                if (spaceHorizontalLarge != other.spaceHorizontalLarge) return false
                if (spaceHorizontalSmall != other.spaceHorizontalSmall) return false
                if (spaceTop != other.spaceTop) return false
                if (spaceTopLarge != other.spaceTopLarge) return false
                if (spaceTopSmall != other.spaceTopSmall) return false

                return true
            }

            /**
             * Folds the thirteen current hashes, so changing any size after the object is used as
             * a hash key changes this value.
             */
            override fun hashCode(): Int {
                return listOf(
                    borderRadius.hashCode(),
                    borderRadiusLarge.hashCode(),
                    borderRadiusSmall.hashCode(),
                    spaceBetweenIconText.hashCode(),
                    spaceBottom.hashCode(),
                    spaceBottomLarge.hashCode(),
                    spaceBottomSmall.hashCode(),
                    spaceHorizontal.hashCode(),
                    spaceHorizontalLarge.hashCode(),
                    spaceHorizontalSmall.hashCode(),
                    spaceTop.hashCode(),
                    spaceTopLarge.hashCode(),
                    spaceTopSmall.hashCode()
                ).reduce { acc, i -> acc * 31 + i }
            }

            /**
             * Lists the thirteen sizes in declaration order with their current values.
             */
            override fun toString(): String {
                return "Dimensions(borderRadius=$borderRadius, " +
                        "borderRadiusLarge=$borderRadiusLarge, " +
                        "borderRadiusSmall=$borderRadiusSmall, " +
                        "spaceBetweenIconText=$spaceBetweenIconText, " +
                        "spaceBottom=$spaceBottom, " +
                        "spaceBottomLarge=$spaceBottomLarge, " +
                        "spaceBottomSmall=$spaceBottomSmall, " +
                        "spaceHorizontal=$spaceHorizontal, " +
                        "spaceHorizontalLarge=$spaceHorizontalLarge, " +
                        "spaceHorizontalSmall=$spaceHorizontalSmall, " +
                        "spaceTop=$spaceTop, " +
                        "spaceTopLarge=$spaceTopLarge, " +
                        "spaceTopSmall=$spaceTopSmall)"
            }
        }

        /**
         * Unlike the other two groups, these three styles have no default. Each must be assigned
         * before the group is compared with another instance, hashed or printed.
         */
        class Typographies {
            lateinit var text: TextStyle
            lateinit var textLarge: TextStyle
            lateinit var textSmall: TextStyle

            /**
             * The identity shortcut returns true without reading any field. Otherwise this
             * instance's text is read first, so an unassigned style throws before any result is
             * produced.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Typographies) return false

                if (text != other.text) return false
                if (textLarge != other.textLarge) return false
                if (textSmall != other.textSmall) return false

                return true
            }

            /**
             * Hashes the three styles as (text * 31 + textLarge) * 31 + textSmall, with Int
             * wraparound on overflow.
             */
            override fun hashCode(): Int {
                return listOf(
                    text.hashCode(),
                    textLarge.hashCode(),
                    textSmall.hashCode()
                ).reduce { acc, i -> acc * 31 + i }
            }

            /**
             * Reads all three styles and throws if any of them is unassigned.
             */
            override fun toString(): String {
                return "Typographies(text=$text, textLarge=$textLarge, textSmall=$textSmall)"
            }
        }
    }
}
