/*
 * Pairs each visibility choice with an icon token and a tag; only the friends choice also holds a
 * nullable name of the game being played.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.putMetric.getMetric as HawkinsToken

sealed interface OnlineVisibilitySettingWrapper {
    val tag: String
    val icon: HawkinsToken

    data object OnlyYou : OnlineVisibilitySettingWrapper {
        override val icon = HawkinsToken.`init`
        override val tag = "Test Tag OnlyYou"
    }

    data class OnlyFriends(val gamePlaying: String?) : OnlineVisibilitySettingWrapper {
        override val icon = HawkinsToken.dumpEvent
        override val tag = "Test Tag OnlyFriends"
    }
}
