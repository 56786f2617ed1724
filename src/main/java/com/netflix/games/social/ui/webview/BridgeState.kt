package com.netflix.games.social.ui.webview

/** The state of the page's bridge, from nothing set up to ready for commands, or failed. */
enum class BridgeState {
    NONE, LOADING, READY_FOR_INIT, READY, ERROR
}

/** The bridge state under the name the web view uses. */
typealias getMetrics = BridgeState
