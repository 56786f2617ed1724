package com.netflix.games.social.ui.d

import com.netflix.games.social.ui.webview.WebViewAlert

/** What the social web view tells its activity. */
sealed interface WebViewEvent {
    /** Loading: the spinner shows. */
    object Loading : WebViewEvent

    /** The page is set up and shows. */
    object Loaded : WebViewEvent

    /** The asked view is ready. */
    object Ready : WebViewEvent

    /** The activity closes. */
    object Close : WebViewEvent

    /** The view could not be shown. */
    object RenderFailed : WebViewEvent

    /** Back to the game: every SDK activity closes. */
    object FinishAll : WebViewEvent

    /** The page is back home and closed itself. */
    object NavigatedHome : WebViewEvent

    /** The page asks for [alert]. */
    data class ShowAlert(val alert: WebViewAlert) : WebViewEvent

    /** An error [code] of [errorKind]. */
    data class ShowError(val code: Int, val errorKind: ErrorKind) : WebViewEvent
}
