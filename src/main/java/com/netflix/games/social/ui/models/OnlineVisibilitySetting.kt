/*
 * Converts a nullable action-sheet start value into one of two visibility settings, or null when
 * no setting applies.
 */
package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

enum class OnlineVisibilitySetting {
    ONLY_YOU,
    ONLY_FRIENDS;

    companion object {
        fun toVisibilitySetting(status: SocialPresentActionSheetStart?): OnlineVisibilitySetting? =
            status?.let {
                when (status) {
                    SocialPresentActionSheetStart.YOU -> ONLY_YOU
                    SocialPresentActionSheetStart.FRIENDS -> ONLY_FRIENDS
                    // Unrecognised values give null, just as a null input does.
                    SocialPresentActionSheetStart.UNKNOWN__ -> null
                }
            }

    }
}
