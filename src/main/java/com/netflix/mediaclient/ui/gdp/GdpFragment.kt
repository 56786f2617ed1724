/*
 * Shows the game detail screen as a Compose view that renders a loading, error or detail page from
 * GdpViewModel's Async state. The id stored by newInstance is read back in onCreateView and handed
 * to GdpViewModelFactory. The activity-scoped view model then fetches from DiscoveryRepo while the
 * composition collects its state.
 */
package com.netflix.mediaclient.ui.gdp

import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepoImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import codec.BaseCodec
import app.image.ImageRepositoryProvider
import unnamed.AgentAccessor

/**
 * GdpFragment host of the GDP experience.
 */
class GdpFragment : NetflixFragment() {
    private lateinit var viewModel: GdpViewModel
    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoImpl(AgentAccessor.createAgentHandle())
    /**
     * Lazy because requireActivity throws before the fragment is attached; it is first read inside
     * the composition, after onCreateView has run.
     */
    private val imageRepository by lazy {
        ImageRepository.create(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Falls back to -1 when the fragment has no arguments bundle, such as when it was built
        // without newInstance.
        val gameId = arguments?.getInt(GdpViewModelFactory.decode("")) ?: -1
        // Scoped to the activity, so the factory runs only when the activity has no GdpViewModel
        // yet; later fragments reuse that instance and the game id it was built with.
        viewModel = ViewModelProvider(
            requireActivity(),
            GdpViewModelFactory(
                discoveryRepo = discoveryRepo,
                gameId = gameId
            )
        )[GdpViewModel::class.java]

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ImageRepositoryProvider.provide(imageRepository) {
                    // Collects the flow only while the lifecycle is at least STARTED, and
                    // recomposes on each new Async value.
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    when {
                        // Uninitialized is shown as loading too, covering the moment before
                        // fetchGame sets Loading.
                        state is Async.Loading || state == Async.Uninitialized -> GameDetailLoadingPage()
                        state is Async.Fail -> GameDetailErrorPage()
                        state is Async.Success -> {
                            val data = state()
                            // Only the title comes from the fetched data, with an empty title when
                            // the data is null; every other argument is an empty or false value.
                            GameDetailPage(
                                gameTitle = data?.gameName ?: "",
                                gameSubtitle = "",
                                gameLogoUrl = "",
                                titleSubtitle = "",
                                gameDescription = "",
                                showMotion = false,
                                contentDescription = "",
                                {},
                                {},
                                synopsis = "",
                                modeList = listOf(),
                                mediaCarouselList = listOf(),
                                footerLinks = listOf(),
                                footerLinkMap = mapOf()
                            )
                        }
                    }

                }
            }
        }
    }

    companion object : BaseCodec(GdpViewModelFactory.decode("")) {
        const val TAG = ""
        private val argumentKey = GdpViewModelFactory.decode("");

        /**
         * Creates an GDP fragment with provided parameter inside a bundle
         */
        fun newInstance(gameId: Int) =
            GdpFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(argumentKey, gameId)
                }
            }
    }
}
