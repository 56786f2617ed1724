/*
 * Builds LobbyMetricsViewModel instances for ViewModelProvider, passing the repo and appView held
 * by this factory into every model it creates.
 */
package com.netflix.games.social.ui.d

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo

class LobbyMetricsViewModelFactory(
    private val repo: SocialRepo,
    private val appView: AppView
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype of LobbyMetricsViewModel, and any
        // other class throws.
        return if (modelClass.isAssignableFrom(LobbyMetricsViewModel::class.java)) {
            LobbyMetricsViewModel(repo, appView) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
