package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepoImpl
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import handle.AgentHandle

/**
 * A [MenuSettingsViewModel] factory, responsible for properly configuring and
 * providing a view model.
 */
class MenuSettingsViewModelFactory
(
    private val achievementsRepo: AchievementsRepo,

    private val sessionTracker: AgentHandle,

    private val discoveryCl: DiscoveryCl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts any supertype of MenuSettingsViewModel, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            // Each call builds new MenuSettingsRepository and SdkAuthRepository instances; only
            // the repo and the logger passed in are shared.
            @Suppress("UNCHECKED_CAST")
            MenuSettingsViewModel(
                MenuSettingsRepository(
                    SdkAuthRepository(),
                ),
                achievementsRepo,
                DiscoveryRepoImpl(sessionTracker),
                discoveryCl,
            ) as T
        } else {
            // Any other requested class fails immediately rather than returning null.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
