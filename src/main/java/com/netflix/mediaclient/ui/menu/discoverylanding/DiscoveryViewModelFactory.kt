/*
 * Creates the discovery page's view model for one menu setting. A request for DiscoveryViewModel,
 * or a supertype of it, gets a new model over a DiscoveryRepoImpl on the given agents, with the
 * given DiscoveryCl, and any other class throws.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepoImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import handle.AgentHandle

/** Builds the [DiscoveryViewModel] of one menu setting, its requests going through the platform's agents. */
class DiscoveryViewModelFactory(
    private val agents: AgentHandle,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiscoveryViewModel(DiscoveryRepoImpl(agents), discoveryCl, menuSettingType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
