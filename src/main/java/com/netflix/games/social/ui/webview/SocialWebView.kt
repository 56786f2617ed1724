package com.netflix.games.social.ui.webview

/** The web view under the name the activity uses. */
typealias SocialWebView = CompositeMetrics
