/*
 * Gives a ViewModelProvider a WebViewViewModel built around the one web view it holds.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.webview.CompositeMetricsCollectorBuilder

/** Makes the [WebViewViewModel] of [webView]. */
class StatefulSystemMetricsCollector(
    private val webView: CompositeMetricsCollectorBuilder
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes such as ViewModel, and the instance is then a
        // WebViewViewModel; any other class throws.
        return if (modelClass.isAssignableFrom(WebViewViewModel::class.java)) {
            WebViewViewModel(webView)
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
