/*
 * Maps each icon of a fixed set to a string name, a category and four Android drawable resource
 * ids, one for each size. HawkinsIcon is a sealed base whose constructor takes all of this data.
 * Each icon is a singleton object subclass that supplies it as literals, so no icon holds state
 * that changes after construction. A caller refers to an icon's object, reads name or category to
 * identify or group it, and picks small, standard, large or jumbo to pass to whatever draws the
 * drawable. A new icon has to be added as an object in this package and module, because subclasses
 * of a sealed class cannot be declared anywhere else.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

sealed class HawkinsIcon(
        val name: String,
        @JvmField val category: Category,
        val small: Int,
        val standard: Int,
        val large: Int,
        val jumbo: Int,
) {

    /**
     * The empty companion gives a receiver for companion extension functions, so code outside this
     * class can add calls of the form HawkinsIcon.something() without editing this file.
     */
    companion object {}

    /**
     * The order of entries fixes each constant's ordinal and its compareTo result, so reordering
     * them changes any sorting or stored value based on ordinal. Adding a constant breaks
     * exhaustive when expressions over Category until the new case is handled. Several icons can
     * share a category, and STATUS is shared by Checkmark and all of the Circle icons.
     */
    enum class Category {
        BRAND,
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        FORMATTING,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        SOCIAL,
        STATUS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER,
    }

    /**
     * The resource ids follow ic_hawkins_, then name with hyphens turned into underscores, then
     * the size. So "arrow-left-right" gives ic_hawkins_arrow_left_right_small through
     * ic_hawkins_arrow_left_right_jumbo. Every object writes its ids out by hand rather than
     * computing them from name, so each reference has to be kept in step when a drawable is
     * renamed.
     */
    object ArrowLeftRight : HawkinsIcon(
            name = "arrow-left-right",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_arrow_left_right_small,
            standard = R.drawable.ic_hawkins_arrow_left_right_standard,
            large = R.drawable.ic_hawkins_arrow_left_right_large,
            jumbo = R.drawable.ic_hawkins_arrow_left_right_jumbo,
    )

    object Backspace : HawkinsIcon(
            name = "backspace",
            category = Category.FORMATTING,
            small = R.drawable.ic_hawkins_backspace_small,
            standard = R.drawable.ic_hawkins_backspace_standard,
            large = R.drawable.ic_hawkins_backspace_large,
            jumbo = R.drawable.ic_hawkins_backspace_jumbo,
    )

    /**
     * Checkmark and CircleCheckmark are separate objects with their own four drawables, although
     * both are filed under STATUS. Swapping one for the other changes which resources are drawn,
     * not just a style.
     */
    object Checkmark : HawkinsIcon(
            name = "checkmark",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_checkmark_small,
            standard = R.drawable.ic_hawkins_checkmark_standard,
            large = R.drawable.ic_hawkins_checkmark_large,
            jumbo = R.drawable.ic_hawkins_checkmark_jumbo,
    )

    object ChevronDown : HawkinsIcon(
            name = "chevron-down",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_chevron_down_small,
            standard = R.drawable.ic_hawkins_chevron_down_standard,
            large = R.drawable.ic_hawkins_chevron_down_large,
            jumbo = R.drawable.ic_hawkins_chevron_down_jumbo,
    )

    /**
     * Here the name ends in "-automirrored", but the drawable names put automirrored after the
     * size, as in ic_hawkins_chevron_right_standard_automirrored. The hyphen-to-underscore pattern
     * therefore does not yield these ids, and code that builds resource names from name would miss
     * them.
     */
    object ChevronRightAutomirrored : HawkinsIcon(
            name = "chevron-right-automirrored",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_chevron_right_small_automirrored,
            standard = R.drawable.ic_hawkins_chevron_right_standard_automirrored,
            large = R.drawable.ic_hawkins_chevron_right_large_automirrored,
            jumbo = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored,
    )

    object ChevronUp : HawkinsIcon(
            name = "chevron-up",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_chevron_up_small,
            standard = R.drawable.ic_hawkins_chevron_up_standard,
            large = R.drawable.ic_hawkins_chevron_up_large,
            jumbo = R.drawable.ic_hawkins_chevron_up_jumbo,
    )

    object CircleCheckmark : HawkinsIcon(
            name = "circle-checkmark",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_circle_checkmark_small,
            standard = R.drawable.ic_hawkins_circle_checkmark_standard,
            large = R.drawable.ic_hawkins_circle_checkmark_large,
            jumbo = R.drawable.ic_hawkins_circle_checkmark_jumbo,
    )

    /**
     * The "-fill" variant has its own four ids, separate from those of CircleCheckmark. Choosing
     * filled or outlined means choosing the object, because HawkinsIcon has no fill flag.
     */
    object CircleCheckmarkFill : HawkinsIcon(
            name = "circle-checkmark-fill",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_circle_checkmark_fill_small,
            standard = R.drawable.ic_hawkins_circle_checkmark_fill_standard,
            large = R.drawable.ic_hawkins_circle_checkmark_fill_large,
            jumbo = R.drawable.ic_hawkins_circle_checkmark_fill_jumbo,
    )

    object CircleExclamationPoint : HawkinsIcon(
            name = "circle-exclamation-point",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_circle_exclamation_point_small,
            standard = R.drawable.ic_hawkins_circle_exclamation_point_standard,
            large = R.drawable.ic_hawkins_circle_exclamation_point_large,
            jumbo = R.drawable.ic_hawkins_circle_exclamation_point_jumbo,
    )

    object CircleQuestionMark : HawkinsIcon(
            name = "circle-question-mark",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_circle_question_mark_small,
            standard = R.drawable.ic_hawkins_circle_question_mark_standard,
            large = R.drawable.ic_hawkins_circle_question_mark_large,
            jumbo = R.drawable.ic_hawkins_circle_question_mark_jumbo,
    )

    object CircleSlash : HawkinsIcon(
            name = "circle-slash",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_circle_slash_small,
            standard = R.drawable.ic_hawkins_circle_slash_standard,
            large = R.drawable.ic_hawkins_circle_slash_large,
            jumbo = R.drawable.ic_hawkins_circle_slash_jumbo,
    )

    object CircleX : HawkinsIcon(
            name = "circle-x",
            category = Category.STATUS,
            small = R.drawable.ic_hawkins_circle_x_small,
            standard = R.drawable.ic_hawkins_circle_x_standard,
            large = R.drawable.ic_hawkins_circle_x_large,
            jumbo = R.drawable.ic_hawkins_circle_x_jumbo,
    )

    /**
     * Document is in FILE, the same category as ShareAndroid, so grouping by category places these
     * two together.
     */
    object Document : HawkinsIcon(
            name = "document",
            category = Category.FILE,
            small = R.drawable.ic_hawkins_document_small,
            standard = R.drawable.ic_hawkins_document_standard,
            large = R.drawable.ic_hawkins_document_large,
            jumbo = R.drawable.ic_hawkins_document_jumbo,
    )

    /**
     * Eye and EyeOff are two objects in TOGGLE. Showing the other state means replacing one object
     * with the other, since neither holds an on or off value.
     */
    object Eye : HawkinsIcon(
            name = "eye",
            category = Category.TOGGLE,
            small = R.drawable.ic_hawkins_eye_small,
            standard = R.drawable.ic_hawkins_eye_standard,
            large = R.drawable.ic_hawkins_eye_large,
            jumbo = R.drawable.ic_hawkins_eye_jumbo,
    )

    object EyeOff : HawkinsIcon(
            name = "eye-off",
            category = Category.TOGGLE,
            small = R.drawable.ic_hawkins_eye_off_small,
            standard = R.drawable.ic_hawkins_eye_off_standard,
            large = R.drawable.ic_hawkins_eye_off_large,
            jumbo = R.drawable.ic_hawkins_eye_off_jumbo,
    )

    /**
     * GameController and SignalWifiOff are both in TECHNOLOGY, so a filter on that category
     * returns both of them.
     */
    object GameController : HawkinsIcon(
            name = "game-controller",
            category = Category.TECHNOLOGY,
            small = R.drawable.ic_hawkins_game_controller_small,
            standard = R.drawable.ic_hawkins_game_controller_standard,
            large = R.drawable.ic_hawkins_game_controller_large,
            jumbo = R.drawable.ic_hawkins_game_controller_jumbo,
    )

    object LinkOut : HawkinsIcon(
            name = "link-out",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_link_out_small,
            standard = R.drawable.ic_hawkins_link_out_standard,
            large = R.drawable.ic_hawkins_link_out_large,
            jumbo = R.drawable.ic_hawkins_link_out_jumbo,
    )

    /**
     * Lock is also in TOGGLE, next to Eye and EyeOff. Code that treats every TOGGLE icon the same
     * way will include it.
     */
    object Lock : HawkinsIcon(
            name = "lock",
            category = Category.TOGGLE,
            small = R.drawable.ic_hawkins_lock_small,
            standard = R.drawable.ic_hawkins_lock_standard,
            large = R.drawable.ic_hawkins_lock_large,
            jumbo = R.drawable.ic_hawkins_lock_jumbo,
    )

    object Pencil : HawkinsIcon(
            name = "pencil",
            category = Category.FORMATTING,
            small = R.drawable.ic_hawkins_pencil_small,
            standard = R.drawable.ic_hawkins_pencil_standard,
            large = R.drawable.ic_hawkins_pencil_large,
            jumbo = R.drawable.ic_hawkins_pencil_jumbo,
    )

    /**
     * Play and PlayCircle both belong to MEDIA_PLAYER_CONTROLS and differ only in their names and
     * drawables. A caller tells them apart by object identity or by name.
     */
    object Play : HawkinsIcon(
            name = "play",
            category = Category.MEDIA_PLAYER_CONTROLS,
            small = R.drawable.ic_hawkins_play_small,
            standard = R.drawable.ic_hawkins_play_standard,
            large = R.drawable.ic_hawkins_play_large,
            jumbo = R.drawable.ic_hawkins_play_jumbo,
    )

    object PlayCircle : HawkinsIcon(
            name = "play-circle",
            category = Category.MEDIA_PLAYER_CONTROLS,
            small = R.drawable.ic_hawkins_play_circle_small,
            standard = R.drawable.ic_hawkins_play_circle_standard,
            large = R.drawable.ic_hawkins_play_circle_large,
            jumbo = R.drawable.ic_hawkins_play_circle_jumbo,
    )

    /**
     * Profiles, User, UserFill, UserAdd, UserList and Users3 all belong to USER, which makes it
     * the category that holds the most of these objects.
     */
    object Profiles : HawkinsIcon(
            name = "profiles",
            category = Category.USER,
            small = R.drawable.ic_hawkins_profiles_small,
            standard = R.drawable.ic_hawkins_profiles_standard,
            large = R.drawable.ic_hawkins_profiles_large,
            jumbo = R.drawable.ic_hawkins_profiles_jumbo,
    )

    object UserFill : HawkinsIcon(
            name = "user-fill",
            category = Category.USER,
            small = R.drawable.ic_hawkins_profiles_fill_small,
            standard = R.drawable.ic_hawkins_profiles_fill_standard,
            large = R.drawable.ic_hawkins_profiles_fill_large,
            jumbo = R.drawable.ic_hawkins_profiles_fill_jumbo,
    )

    /**
     * Settings is grouped under NAVIGATION together with the chevrons, LinkOut, ArrowLeftRight and
     * X.
     */
    object Settings : HawkinsIcon(
            name = "settings",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_settings_small,
            standard = R.drawable.ic_hawkins_settings_standard,
            large = R.drawable.ic_hawkins_settings_large,
            jumbo = R.drawable.ic_hawkins_settings_jumbo,
    )

    object ShareAndroid : HawkinsIcon(
            name = "share-android",
            category = Category.FILE,
            small = R.drawable.ic_hawkins_share_android_small,
            standard = R.drawable.ic_hawkins_share_android_standard,
            large = R.drawable.ic_hawkins_share_android_large,
            jumbo = R.drawable.ic_hawkins_share_android_jumbo,
    )

    object SignalWifiOff : HawkinsIcon(
            name = "signal-wifi-off",
            category = Category.TECHNOLOGY,
            small = R.drawable.ic_hawkins_signal_wifi_off_small,
            standard = R.drawable.ic_hawkins_signal_wifi_off_standard,
            large = R.drawable.ic_hawkins_signal_wifi_off_large,
            jumbo = R.drawable.ic_hawkins_signal_wifi_off_jumbo,
    )

    /**
     * Trophy is the only object here whose category is OBJECT, so filtering on OBJECT returns just
     * this icon.
     */
    object Trophy : HawkinsIcon(
            name = "trophy",
            category = Category.OBJECT,
            small = R.drawable.ic_hawkins_trophy_small,
            standard = R.drawable.ic_hawkins_trophy_standard,
            large = R.drawable.ic_hawkins_trophy_large,
            jumbo = R.drawable.ic_hawkins_trophy_jumbo,
    )

    object User : HawkinsIcon(
            name = "user",
            category = Category.USER,
            small = R.drawable.ic_hawkins_user_small,
            standard = R.drawable.ic_hawkins_user_standard,
            large = R.drawable.ic_hawkins_user_large,
            jumbo = R.drawable.ic_hawkins_user_jumbo,
    )

    object UserAdd : HawkinsIcon(
            name = "user-add",
            category = Category.USER,
            small = R.drawable.ic_hawkins_user_add_small,
            standard = R.drawable.ic_hawkins_user_add_standard,
            large = R.drawable.ic_hawkins_user_add_large,
            jumbo = R.drawable.ic_hawkins_user_add_jumbo,
    )

    object UserList : HawkinsIcon(
            name = "user-list",
            category = Category.USER,
            small = R.drawable.ic_hawkins_user_list_small,
            standard = R.drawable.ic_hawkins_user_list_standard,
            large = R.drawable.ic_hawkins_user_list_large,
            jumbo = R.drawable.ic_hawkins_user_list_jumbo,
    )

    /**
     * The digit stays in both the name "users-3" and the drawable names, as in
     * ic_hawkins_users_3_large.
     */
    object Users3 : HawkinsIcon(
            name = "users-3",
            category = Category.USER,
            small = R.drawable.ic_hawkins_users_3_small,
            standard = R.drawable.ic_hawkins_users_3_standard,
            large = R.drawable.ic_hawkins_users_3_large,
            jumbo = R.drawable.ic_hawkins_users_3_jumbo,
    )

    object Warning : HawkinsIcon(
            name = "warning",
            category = Category.TOGGLE,
            small = R.drawable.ic_hawkins_warning_small,
            standard = R.drawable.ic_hawkins_warning_standard,
            large = R.drawable.ic_hawkins_warning_large,
            jumbo = R.drawable.ic_hawkins_warning_jumbo,
    )

    /**
     * name is the single string "x", and the ids follow the same pattern as the others, from
     * ic_hawkins_x_small to ic_hawkins_x_jumbo. A lookup by name must match "x" exactly, because
     * no other icon's name is that short.
     */
    object X : HawkinsIcon(
            name = "x",
            category = Category.NAVIGATION,
            small = R.drawable.ic_hawkins_x_small,
            standard = R.drawable.ic_hawkins_x_standard,
            large = R.drawable.ic_hawkins_x_large,
            jumbo = R.drawable.ic_hawkins_x_jumbo,
    )
}
