/*
 * Creates a KidsWelcomeViewModel through a saved-state factory and builds its
 * WelcomeRepositoryImpl from an agent found on the platform's agent manager. The SavedStateHandle
 * is not passed to the ViewModel.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.agent.AgentState
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl

class KidsWelcomeViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // The !! throws NullPointerException if the platform, its agent manager or the AgentState
        // agent is missing. This lookup runs before the class check, so it happens for every
        // requested class.
        val metric = NetflixPlatformProvider.netflixPlatform?.agentManager?.findAgent(AgentState::class.java)!!
        if (modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            // The value from getLatestDiffAndReset is cast to DiscoveryUiAgent, so any other type
            // fails with ClassCastException.
            return KidsWelcomeViewModel(WelcomeRepositoryImpl(metric.getLatestDiffAndReset() as DiscoveryUiAgent)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
