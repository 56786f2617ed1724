package com.netflix.games.social.ui.webview

/** The kind of an alert button, as the page names it. */
enum class AlertType {
    CONFIRM, CANCEL
}
