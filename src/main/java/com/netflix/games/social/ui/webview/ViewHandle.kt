package com.netflix.games.social.ui.webview

/** The views the page can open. */
enum class ViewHandle {
    BLOCKED_LIST, FRIENDS_LIST, BLOCK_PLAYER_SHEET, ACTION_SHEET, PRIVACY_SETTINGS, REPORT_PLAYER_SHEET
}

/** The names the bridge helper uses. */
typealias ViewType = ViewHandle
typealias OpenViewParams = BridgeCall
