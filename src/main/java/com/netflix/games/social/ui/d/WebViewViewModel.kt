package com.netflix.games.social.ui.d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.WebViewTimeouts
import com.netflix.games.social.ui.webview.BridgeState
import com.netflix.games.social.ui.webview.CompositeMetricsCollectorBuilder
import com.netflix.games.social.ui.webview.SocialView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Opens a social view in the shared web view: sets the page up when nothing is, waits until its
 * bridge is ready, then sends the command. The events are the page's and its own.
 */
class WebViewViewModel(private val webView: CompositeMetricsCollectorBuilder) : ViewModel() {
    private val own = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 4)

    val events: Flow<WebViewEvent> = merge(own, webView.getMetrics())

    fun load(socialView: SocialView, playerId: String?) {
        viewModelScope.launch {
            own.emit(WebViewEvent.Loading)
            if (webView.state.value == BridgeState.NONE) {
                webView.getMetric(WebViewTimeouts())
            }
            // An ERROR state has already been told to the activity by the web view.
            val state = withTimeoutOrNull(webView.equals()) {
                webView.state.first { it == BridgeState.READY || it == BridgeState.ERROR }
            }
            if (state != BridgeState.READY) {
                own.emit(WebViewEvent.RenderFailed)
                if (state == null) own.emit(WebViewEvent.ShowError(8002, ErrorKind.INIT))
                return@launch
            }
            own.emit(WebViewEvent.Loaded)
            when (socialView) {
                SocialView.BLOCKED_PLAYERS -> webView.diff()
                SocialView.FRIENDS_LIST -> webView.getMetric()
                SocialView.PRIVACY_SETTINGS -> webView.set()
                SocialView.PLAYER_ACTION -> webView.getMetric(requireNotNull(playerId))
                SocialView.BLOCK_PLAYER -> webView.CompositeMetrics(requireNotNull(playerId))
                SocialView.REPORT_PLAYER -> webView.set(requireNotNull(playerId))
            }
        }
    }
}
