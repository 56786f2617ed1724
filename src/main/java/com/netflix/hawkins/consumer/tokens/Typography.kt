/*
 * Defines a closed, fixed catalogue of named text styles as singleton objects under a two-level
 * sealed hierarchy: Typography carries only the name, and TextStyle adds a category, font family,
 * numeric weight, size and line height. Nothing is computed at runtime; each object passes literal
 * values to the TextStyle constructor, and callers read them through the properties. Because both
 * levels are sealed and every leaf is an object, a `when` over TextStyle can list each style and
 * be checked for exhaustiveness. Several objects are marked deprecated but keep the same metrics
 * as an undeprecated style, so moving to the replacement changes no sizes.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Root of the hierarchy; being sealed, its direct subclasses must be declared in the same package
 * and module, so the only subclass visible here is TextStyle. The name is each style's string key;
 * all names in this file are distinct, in kebab-case, with a double hyphen separating a component
 * from its part.
 */
sealed class Typography(val name: String) {
    sealed class TextStyle(
        name: String,
        @JvmField val category: Category,
        val fontFamily: FontFamily,
        val weight: Int,
        val size: Int,
        val lineHeight: Int
    ) : Typography(name) {
        /**
         * The category is set by hand per object and is not derived from the metrics:
         * HeaderStandard (HEADING) and InputPinCodeText (COMPONENT) both use weight 700, size 32
         * and line height 40.
         */
        enum class Category {
            HEADING, BODY, COMPONENT
        }

        /**
         * Has a single constant, so every style in this file uses the same family and code that
         * switches on it has one branch.
         */
        enum class FontFamily {
            NETFLIX_SANS
        }

        /**
         * The heading and display styles pair size with line height at a ratio of 1.25, for
         * example 36 × 1.25 = 45 and 44 × 1.25 = 55. The body and button styles use 1.5 instead.
         */
        object HeaderLarge :
            TextStyle(
                "header-large",
                Category.HEADING,
                FontFamily.NETFLIX_SANS,
                900,
                36,
                45
            )

        object HeaderStandard :
            TextStyle(
                "header-standard",
                Category.HEADING,
                FontFamily.NETFLIX_SANS,
                700,
                32,
                40
            )

        /**
         * DisplayStandard is smaller than DisplayLarge (40 against 44) but larger than HeaderLarge
         * (36), so the name alone does not tell the size order across families.
         */
        object DisplayStandard :
            TextStyle(
                "display-standard",
                Category.HEADING,
                FontFamily.NETFLIX_SANS,
                900,
                40,
                50
            )

        object DisplayLarge :
            TextStyle(
                "display-large",
                Category.HEADING,
                FontFamily.NETFLIX_SANS,
                900,
                44,
                55
            )

        /**
         * Body line heights follow size × 1.5, for example 16 × 1.5 = 24 and 14 × 1.5 = 21.
         */
        object BodyStandard :
            TextStyle(
                name = "body-standard",
                category = Category.BODY,
                fontFamily = FontFamily.NETFLIX_SANS,
                weight = 400,
                size = 16,
                lineHeight = 24
            )

        /**
         * Each Heavy variant repeats its base style's size and line height and changes only the
         * weight, from 400 to 500.
         */
        object BodyStandardHeavy :
            TextStyle(
                "body-standard-heavy",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        object BodySmall :
            TextStyle(
                "body-small",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                400,
                14,
                21
            )

        object BodySmallHeavy :
            TextStyle(
                "body-small-heavy",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        /**
         * Caption uses size 12 and line height 18 (12 × 1.5). InputTextLabelFilled and
         * InputTextAreaTextLabelFilled repeat these metrics with a different category.
         */
        object Caption :
            TextStyle(
                "caption",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                400,
                12,
                18
            )

        object CaptionHeavy :
            TextStyle(
                "caption-heavy",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                500,
                12,
                18
            )

        /**
         * The Legal styles use size 13 and line height 20, where 13 × 1.5 gives 19.5; the same
         * 13/20 pair appears in the checkbox, pin code and text area message styles.
         */
        object Legal :
            TextStyle(
                "legal",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                400,
                13,
                20
            )

        object LegalHeavy :
            TextStyle(
                "legal-heavy",
                Category.BODY,
                FontFamily.NETFLIX_SANS,
                500,
                13,
                20
            )

        /**
         * Three undeprecated button sizes are defined: 14/21, 16/24 and 18/27, all at weight 500.
         * Each deprecated button object below copies one of them exactly.
         */
        object ButtonText :
            TextStyle(
                "button--text",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        object ButtonTextLarge :
            TextStyle(
                "button--text-large",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                18,
                27
            )

        /**
         * The default deprecation level is a warning, so existing callers still compile. This
         * object matches ButtonText value for value apart from its name. Because equality is by
         * identity, code that compares against ButtonText will not match it.
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextPrimary :
            TextStyle(
                "button--text-primary",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        /**
         * Each deprecated Large button variant matches ButtonTextLarge (weight 500, size 18, line
         * height 27).
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextPrimaryLarge :
            TextStyle(
                "button--text-primary-large",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                18,
                27
            )

        /**
         * Each deprecated Small button variant matches ButtonTextSmall (weight 500, size 14, line
         * height 21).
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextPrimarySmall :
            TextStyle(
                "button--text-primary-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextSecondary :
            TextStyle(
                "button--text-secondary",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextSecondaryLarge :
            TextStyle(
                "button--text-secondary-large",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                18,
                27
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextSecondarySmall :
            TextStyle(
                "button--text-secondary-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        /**
         * This is the undeprecated small button style that the deprecated Small variants match.
         */
        object ButtonTextSmall :
            TextStyle(
                "button--text-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        /**
         * The Supplemental group follows the same three-size pattern as Primary and Secondary,
         * with identical metrics per size.
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextSupplemental :
            TextStyle(
                "button--text-supplemental",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextSupplementalLarge :
            TextStyle(
                "button--text-supplemental-large",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                18,
                27
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextSupplementalSmall :
            TextStyle(
                "button--text-supplemental-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        /**
         * The Tertiary variants repeat the same 16/24, 18/27 and 14/21 metrics and are also
         * deprecated.
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextTertiary :
            TextStyle(
                "button--text-tertiary",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextTertiaryLarge :
            TextStyle(
                "button--text-tertiary-large",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                18,
                27
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextTertiarySmall :
            TextStyle(
                "button--text-tertiary-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        /**
         * The Brand group is declared small-first, unlike the other groups, but its metrics again
         * match ButtonTextSmall, ButtonText and ButtonTextLarge.
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextBrandSmall :
            TextStyle(
                "button--text-brand-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        /**
         * The category and font family arguments sit on one line here. Their positions are
         * unchanged, so the values bind the same way as in the other objects.
         */
        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextBrand :
            TextStyle(
                "button--text-brand",
                Category.COMPONENT, FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        @Deprecated(DEPRECATION_MESSAGE)
        object ButtonTextBrandLarge :
            TextStyle(
                "button--text-brand-large",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                18,
                27
            )

        /**
         * The component styles from here on reuse the base size/line-height pairs (14/21, 16/24,
         * 13/20, 12/18) and vary only the weight and category.
         */
        object ActionListItemTextDescription :
            TextStyle(
                "action-list-item--text-description",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                14,
                21
            )

        object ActionListItemTextLabelSmall :
            TextStyle(
                "action-list-item--text-label-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        object BannerTextHeadline :
            TextStyle(
                "banner--text-headline",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        object ChipText :
            TextStyle(
                "chip--text",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                16,
                24
            )

        object ChipTextSmall :
            TextStyle(
                "chip--text-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                14,
                21
            )

        object CheckboxTextLabel :
            TextStyle(
                "checkbox--text-label",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                16,
                24
            )

        object CheckboxTextMessage :
            TextStyle(
                "checkbox--text-message",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                13,
                20
            )

        /**
         * The pin code input is the only component style at weight 700, and it carries the heading
         * ratio (32 × 1.25 = 40) rather than 1.5.
         */
        object InputPinCodeText :
            TextStyle(
                "input-pin-code--text",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                700,
                32,
                40
            )

        object InputPinCodeTextMessage :
            TextStyle(
                "input-pin-code--text-message",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                13,
                20
            )

        /**
         * The size 24 / line height 30 pair (24 × 1.25) is shared only with ModalTextHeadline.
         */
        object InputPinCodeTextSmall :
            TextStyle(
                "input-pin-code--text-small",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                24,
                30
            )

        object InputTextLabel :
            TextStyle(
                "input--text-label",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                16,
                24
            )

        /**
         * The Filled label shrinks to caption metrics (12/18), while the filled text keeps the
         * 16/24 body metrics.
         */
        object InputTextLabelFilled :
            TextStyle(
                "input--text-label-filled",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                12,
                18
            )

        object InputTextFilled :
            TextStyle(
                "input--text-filled",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                16,
                24
            )

        object InputTextAreaTextLabel :
            TextStyle(
                "input-text-area--text-label",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                16,
                24
            )

        /**
         * Named arguments bind by name, so this object stays correct even if the constructor's
         * parameter order changes, unlike its positional neighbours.
         */
        object InputTextAreaTextLabelFilled :
            TextStyle(
                name = "input-text-area--text-label-filled",
                category = Category.COMPONENT,
                fontFamily = FontFamily.NETFLIX_SANS,
                weight = 400,
                size = 12,
                lineHeight = 18
            )

        object InputTextAreaTextFilled :
            TextStyle(
                "input-text-area--text-filled",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                16,
                24
            )

        object InputTextAreaTextMessage :
            TextStyle(
                "input-text-area--text-message",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                13,
                20
            )

        /**
         * The modal headline takes the heading-style 1.25 ratio (24 → 30) at weight 500, while the
         * modal body uses the 16/24 body pair.
         */
        object ModalTextHeadline :
            TextStyle(
                "modal--text-headline",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                500,
                24,
                30
            )

        object ModalTextBody :
            TextStyle(
                "modal--text-body",
                Category.COMPONENT,
                FontFamily.NETFLIX_SANS,
                400,
                16,
                24
            )

        /**
         * Holds only the shared deprecation text. Placing it in the companion lets every nested
         * object's annotation refer to it without qualification.
         */
        companion object {
            // Annotation arguments must be compile-time constants, so this must stay a const val.
            // Concatenating two string literals still yields a constant.
            private const val DEPRECATION_MESSAGE = "Deprecated token, " +
                "check new names here:\"http://go.example/migration\")"
        }
    }
}
