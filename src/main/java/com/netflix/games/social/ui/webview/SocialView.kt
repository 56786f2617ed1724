package com.netflix.games.social.ui.webview

/** The social page the activity opens. */
enum class SocialView {
    BLOCKED_PLAYERS, PLAYER_ACTION, REPORT_PLAYER, FRIENDS_LIST, PRIVACY_SETTINGS, BLOCK_PLAYER
}
