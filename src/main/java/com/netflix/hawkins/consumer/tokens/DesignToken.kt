/*
 * Defines a closed set of design tokens as Kotlin singletons, each pairing a hyphenated token name
 * with a tier and an integer value. DesignToken holds only the name. Its nested ComponentToken
 * adds the tier and the value, and every concrete token is an object nested inside ComponentToken.
 * Because both classes are sealed and ComponentToken's constructor is private, the objects listed
 * here are the whole set, so a `when` over ComponentToken can be exhaustive without an else
 * branch. Every property is a val set once per object, so nothing changes after construction.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * As a sealed class it is abstract and cannot be built directly. Only subclasses declared in the
 * same package and module can extend it, and callers can read the token name from any of them.
 */
sealed class DesignToken constructor(val token: String) {

    // Component-level tokens, each a singleton carrying its name, tier and numeric value.
    sealed class ComponentToken private constructor(
        token: String,
        @JvmField val tier: Tier,
        private val rank: Int
    ) : DesignToken(token) {
        fun rank(): Int = rank

        /**
         * The companion is empty. It gives ComponentToken.Companion as a named receiver, so
         * extension functions or properties can be declared on it without editing this class.
         */
        companion object

        /**
         * In every object here, the name is the token string with each hyphen, and each double
         * hyphen, turned into one underscore. For example, "button--border-radius" becomes
         * button_border_radius. New objects should keep this mapping so names and strings stay
         * aligned.
         */
        object button_border_radius : ComponentToken(
            "button--border-radius", Tier.COMPONENT, 4
        )

        @Deprecated(
            message = "Deprecated token, check new names here:\"http://go.tokens.example/migration\")"
        )
        /**
         * This has the same value, 4, as button_border_radius, so switching a reference from this
         * deprecated object to the base one leaves the numeric value unchanged.
         */
        object button_border_radius_large : ComponentToken(
            "button--border-radius-large", Tier.COMPONENT, 4
        )

        @Deprecated(
            message = "Deprecated token, check new names here:\"http://go.tokens.example/migration\")"
        )
        /**
         * This is also 4, matching both its base and large siblings.
         */
        object button_border_radius_small : ComponentToken(
            "button--border-radius-small", Tier.COMPONENT, 4
        )

        object button_border_width : ComponentToken(
            "button--border-width", Tier.COMPONENT, 1
        )

        /**
         * The base, large and small icon border radius objects all use 9999, so code that picks a
         * size variant gets the same value whichever size it chooses.
         */
        object button_icon_border_radius : ComponentToken(
            "button-icon--border-radius", Tier.COMPONENT, 9999
        )

        object button_icon_border_radius_large : ComponentToken(
            "button-icon--border-radius-large", Tier.COMPONENT, 9999
        )

        object button_icon_border_radius_small : ComponentToken(
            "button-icon--border-radius-small", Tier.COMPONENT, 9999
        )

        object button_icon_border_width : ComponentToken(
            "button-icon--border-width", Tier.COMPONENT, 1
        )

        object button_icon_space : ComponentToken(
            "button-icon--space", Tier.COMPONENT, 8
        )

        object button_icon_space_large : ComponentToken(
            "button-icon--space-large", Tier.COMPONENT, 12
        )

        /**
         * The small icon space equals the base value of 8, while the large one is 12, so a size
         * variant does not always differ from its base value.
         */
        object button_icon_space_small : ComponentToken(
            "button-icon--space-small", Tier.COMPONENT, 8
        )

        object button_space_between_icon_text : ComponentToken(
            "button--space-between-icon-text", Tier.COMPONENT, 8
        )

        object button_space_bottom : ComponentToken(
            "button--space-bottom", Tier.COMPONENT, 8
        )

        /**
         * The large and small bottom spaces (11 and 6) pair with top spaces of 10 and 5, so
         * vertical padding differs by one unit at those sizes. The base top and bottom spaces are
         * both 8.
         */
        object button_space_bottom_large : ComponentToken(
            "button--space-bottom-large", Tier.COMPONENT, 11
        )

        object button_space_bottom_small : ComponentToken(
            "button--space-bottom-small", Tier.COMPONENT, 6
        )

        object button_space_horizontal : ComponentToken(
            "button--space-horizontal", Tier.COMPONENT, 16
        )

        object button_space_horizontal_large : ComponentToken(
            "button--space-horizontal-large", Tier.COMPONENT, 20
        )

        object button_space_horizontal_small : ComponentToken(
            "button--space-horizontal-small", Tier.COMPONENT, 12
        )

        object button_space_top : ComponentToken(
            "button--space-top", Tier.COMPONENT, 8
        )

        object button_space_top_large : ComponentToken(
            "button--space-top-large", Tier.COMPONENT, 10
        )

        object button_space_top_small : ComponentToken(
            "button--space-top-small", Tier.COMPONENT, 5
        )

        /**
         * There are three checkbox objects, and all of them are spacing values.
         */
        object checkbox_space_between_text : ComponentToken(
            "checkbox--space-between-text", Tier.COMPONENT, 4
        )

        object checkbox_space_between_validation_icon_message : ComponentToken(
            "checkbox--space-between-validation-icon-message", Tier.COMPONENT, 4
        )

        object checkbox_space_text_top : ComponentToken(
            "checkbox--space-text-top", Tier.COMPONENT, 10
        )

        /**
         * The input, input-copy-link, input-phone-number and input-text-area border radius objects
         * are all 4, matching button_border_radius.
         */
        object input_border_radius : ComponentToken(
            "input--border-radius", Tier.COMPONENT, 4
        )

        object input_border_width : ComponentToken(
            "input--border-width", Tier.COMPONENT, 1
        )

        object input_copy_link_border_radius : ComponentToken(
            "input-copy-link--border-radius", Tier.COMPONENT, 4
        )

        object input_phone_number_border_radius : ComponentToken(
            "input-phone-number--border-radius", Tier.COMPONENT, 4
        )

        object input_phone_number_border_width : ComponentToken(
            "input-phone-number--border-width", Tier.COMPONENT, 1
        )

        /**
         * This carries the same deprecation as the two button radius size variants, as does the
         * text-area space-between-accessory-text object. The values differ: 8 here and 12 for
         * text-area.
         */
        @Deprecated(
            message = "Deprecated token, check new names here:\"http://go.tokens.example/migration\")"
        )
        object input_phone_number_space_between_accessory_text : ComponentToken(
            "input-phone-number--space-between-accessory-text", Tier.COMPONENT, 8
        )

        object input_phone_number_space_between_validation_icon_message : ComponentToken(
            "input-phone-number--space-between-validation-icon-message", Tier.COMPONENT, 4
        )

        object input_phone_number_space_horizontal : ComponentToken(
            "input-phone-number--space-horizontal", Tier.COMPONENT, 20
        )

        object input_phone_number_space_horizontal_small : ComponentToken(
            "input-phone-number--space-horizontal-small", Tier.COMPONENT, 16
        )

        object input_phone_number_space_validation_icon_vertical : ComponentToken(
            "input-phone-number--space-validation-icon-vertical", Tier.COMPONENT, 2
        )

        object input_phone_number_space_validation_top : ComponentToken(
            "input-phone-number--space-validation-top", Tier.COMPONENT, 6
        )

        object input_phone_number_space_vertical : ComponentToken(
            "input-phone-number--space-vertical", Tier.COMPONENT, 16
        )

        /**
         * Filled vertical spacing is smaller than the unfilled value: 16 becomes 8 at the base
         * size, and 12 becomes 4 at the small size. The reduction is therefore not a fixed ratio.
         */
        object input_phone_number_space_vertical_filled : ComponentToken(
            "input-phone-number--space-vertical-filled", Tier.COMPONENT, 8
        )

        object input_phone_number_space_vertical_filled_small : ComponentToken(
            "input-phone-number--space-vertical-filled-small", Tier.COMPONENT, 4
        )

        object input_phone_number_space_vertical_small : ComponentToken(
            "input-phone-number--space-vertical-small", Tier.COMPONENT, 12
        )

        object input_space_between_icon_text : ComponentToken(
            "input--space-between-icon-text", Tier.COMPONENT, 8
        )

        object input_space_between_validation_icon_message : ComponentToken(
            "input--space-between-validation-icon-message", Tier.COMPONENT, 4
        )

        object input_space_horizontal : ComponentToken(
            "input--space-horizontal", Tier.COMPONENT, 20
        )

        object input_space_horizontal_small : ComponentToken(
            "input--space-horizontal-small", Tier.COMPONENT, 16
        )

        object input_space_validation_icon_vertical : ComponentToken(
            "input--space-validation-icon-vertical", Tier.COMPONENT, 2
        )

        object input_space_validation_top : ComponentToken(
            "input--space-validation-top", Tier.COMPONENT, 6
        )

        object input_space_vertical : ComponentToken(
            "input--space-vertical", Tier.COMPONENT, 16
        )

        object input_space_vertical_filled : ComponentToken(
            "input--space-vertical-filled", Tier.COMPONENT, 8
        )

        object input_space_vertical_filled_small : ComponentToken(
            "input--space-vertical-filled-small", Tier.COMPONENT, 4
        )

        object input_space_vertical_small : ComponentToken(
            "input--space-vertical-small", Tier.COMPONENT, 12
        )

        object input_text_area_border_radius : ComponentToken(
            "input-text-area--border-radius", Tier.COMPONENT, 4
        )

        object input_text_area_border_width : ComponentToken(
            "input-text-area--border-width", Tier.COMPONENT, 1
        )

        @Deprecated(
            message = "Deprecated token, check new names here:\"http://go.tokens.example/migration\")"
        )
        object input_text_area_space_between_accessory_text : ComponentToken(
            "input-text-area--space-between-accessory-text", Tier.COMPONENT, 12
        )

        object input_text_area_space_between_validation_icon_message : ComponentToken(
            "input-text-area--space-between-validation-icon-message", Tier.COMPONENT, 4
        )

        object input_text_area_space_horizontal : ComponentToken(
            "input-text-area--space-horizontal", Tier.COMPONENT, 20
        )

        object input_text_area_space_validation_icon_vertical : ComponentToken(
            "input-text-area--space-validation-icon-vertical", Tier.COMPONENT, 2
        )

        object input_text_area_space_validation_top : ComponentToken(
            "input-text-area--space-validation-top", Tier.COMPONENT, 6
        )

        object input_text_area_space_vertical : ComponentToken(
            "input-text-area--space-vertical", Tier.COMPONENT, 16
        )

        /**
         * Unlike input and input-phone-number, the text-area family has no horizontal-small,
         * vertical-small or filled-small objects. Code that maps sizes across input families
         * cannot assume every variant exists for each family.
         */
        object input_text_area_space_vertical_filled : ComponentToken(
            "input-text-area--space-vertical-filled", Tier.COMPONENT, 8
        )

        /**
         * Tier is stored on each object rather than implied by the class, and every object shown
         * here passes COMPONENT. From Java it is reached as DesignToken.ComponentToken.Tier.
         */
        enum class Tier {
            // Adding or reordering constants changes their ordinal() values. Adding one also makes
            // any `when` over Tier that has no else branch non-exhaustive.
            FOUNDATIONAL, COMPONENT, BORDERRADIUS
        }
    }
}
