package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agent.PlatformContextHolder
import app.hash.EndCursorSource
import app.text.TrackingPayloads
import codec.BaseCodec
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.AccessChangeListener
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.PrefsHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class DiscoveryViewModel public constructor(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    private val _viewState = MutableStateFlow(DiscoveryViewState())
    private val viewStateFlow: StateFlow<DiscoveryViewState> = _viewState.asStateFlow()

    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    private val internetStateFlow: StateFlow<InternetState> = _internetState.asStateFlow()

    private val _currentGame = MutableStateFlow<CurrentGame>(
        CurrentGame(
            PrefsHelper.getString2(PlatformContextHolder.getContext().getContext(), DiscoveryMenuFragment.vu(""), "")
        )
    )
    private val currentGameFlow: StateFlow<CurrentGame> = _currentGame.asStateFlow()

    private val _gamesLogo = MutableStateFlow<String>(
        PrefsHelper.getString2(PlatformContextHolder.getContext().getContext(), DiscoveryMenuFragment.vu(""), "")
    )
    private val gamesLogoFlow: StateFlow<String> = _gamesLogo.asStateFlow()

    // Stores the title of a leading single-item section and makes that section the current game.
    private fun processPageData(pageData: PageData): PageData {
        val firstSection = pageData.sections.firstOrNull()
        if (firstSection != null) {
            val singleItem = firstSection as? ServerElementSectionData.SingleItemSectionData
            if (singleItem != null) {
                val title = singleItem.data.game?.entity?.pinotUIEntity?.hero?.firstPart?.onGame?.title
                if (title != null) {
                    runCatching {
                        PrefsHelper.putString(PlatformContextHolder.getContext().getContext(), DiscoveryMenuFragment.vu(""), title)
                    }.exceptionOrNull()?.let { t ->
                        Log.error(logTag, DiscoveryMenuFragment.vu("") + t)
                    }
                }
                _currentGame.update { CurrentGame(title ?: it.title, singleItem) }
            }
        }
        return pageData
    }

    public fun fetchGamePage() {
        discoveryCl.clearTracking()
        _viewState.value = DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        viewModelScope.launch {
            val r = runCatching {
                discoveryRepo.getPage(menuSettingType.path)
            }
            r.exceptionOrNull()?.let { t ->
                discoveryCl.logLocalError(DiscoveryMenuFragment.vu("") + t)
                _viewState.value = DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
            }
            r.onSuccess {
                val gamePage = it.pinotGamesSdkHomePage?.pinotSectionListPage
                val pageData = gamePage?.let { o -> PageData(o) }
                if (pageData == null) {
                    discoveryCl.logLocalError(DiscoveryMenuFragment.vu(""))
                    _viewState.value = DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                } else {
                    _viewState.value = DiscoveryViewState(processPageData(pageData), LoadingState.IDLE)
                }

                val logo = it.globalAssets?.firstOrNull()?.artwork?.url
                if (!logo.isNullOrBlank()) {
                    PrefsHelper.putString(
                        PlatformContextHolder.getContext().getContext(),
                        DiscoveryMenuFragment.vu(""),
                        logo
                    )
                    _gamesLogo.value = logo
                }
            }
        }
    }

    public fun fetchMoreGamesForSection(sectionData: ServerElementSectionData) {
        if (sectionData !is EndCursorSource) {
            DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
        } else {
            viewModelScope.launch {
                val r = runCatching {
                    discoveryRepo.getSectionGames(sectionData.id, sectionData.endCursor)
                }
                r.exceptionOrNull()?.let { t ->
                    discoveryCl.logLocalError(DiscoveryMenuFragment.vu("") + t)
                    _viewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
                }
                r.onSuccess { sectionPage ->
                    _viewState.update { state ->
                        val originalData = state.data
                        val pageData = if (originalData != null) {
                            val position = sectionData.row
                            val list =
                                originalData.sections.mapIndexed {
                                    i, serverElementSectionData ->
                                    if (i != position) {
                                        serverElementSectionData
                                    } else {
                                        when (serverElementSectionData) {
                                            is ServerElementSectionData.GalleryItemSectionData ->
                                                serverElementSectionData.copy(
                                                    data = sectionPage,
                                                    endCursor = sectionPage.stats?.data
                                                        ?.pinotEntityConnection?.pageInfo?.endCursor,
                                                    previousItems = serverElementSectionData.items
                                                )

                                            is ServerElementSectionData.CarouselSectionData ->
                                                serverElementSectionData.copy(
                                                    data = sectionPage,
                                                    endCursor = sectionPage.profile?.owner
                                                        ?.pinotEntityConnection?.pageInfo?.endCursor,
                                                    previousItems = serverElementSectionData.items
                                                )

                                            is ServerElementSectionData.ListItemSectionData ->
                                                serverElementSectionData.copy(
                                                    data = sectionPage,
                                                    endCursor = sectionPage.metadata?.item
                                                        ?.pinotEntityConnection?.pageInfo?.endCursor,
                                                    previousItems = serverElementSectionData.items
                                                )

                                            else -> serverElementSectionData
                                        }
                                    }
                                }
                            PageData(originalData.data, list)
                        } else {
                            null
                        }
                        DiscoveryViewState(pageData, LoadingState.IDLE)
                    }
                }
            }
        }
    }

    public fun fetchMoreSection(originData: PageData) {
        viewModelScope.launch {
            val r =
                runCatching {
                    val sectionPage =
                        discoveryRepo.getMoreSections(
                            menuSettingType.path,
                            originData.data.meta?.pageInfo?.endCursor
                        )
                    sectionPage.pinotGamesSdkHomePage?.pinotSectionListPage
                        ?: throw ApolloException(DiscoveryMenuFragment.vu(""))
                }

            r.exceptionOrNull()?.let { t ->
                discoveryCl.logLocalError(DiscoveryMenuFragment.vu("") + t)
                _viewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
            }
            r.onSuccess { sectionPage ->
                _viewState.update {
                    DiscoveryViewState(PageData(sectionPage, it.data), LoadingState.IDLE)
                }
            }
        }
    }

    public val currentGameState: StateFlow<CurrentGame> get() = currentGameFlow

    public val discoveryViewState: StateFlow<DiscoveryViewState> get() = viewStateFlow

    public val gamesLogoState: StateFlow<String> get() = gamesLogoFlow

    public val internetState: StateFlow<InternetState> get() = internetStateFlow

    override fun onCleared() {}

    public fun onEntityClicked(
        entityData: ServerElementEntityData,
        context: Context
    ) {
        when (entityData) {
            is ServerElementEntityData.FirstEntityData -> {
                val sessionId = discoveryCl.newSessionId()
                val action = entityData.data.hero
                val link = action?.secondPart?.anyAction
                val linkType = link?.typename
                val extra = when (linkType) {
                    DiscoveryMenuFragment.vu("") -> DiscoveryMenuFragment.vu("")
                    DiscoveryMenuFragment.vu("") -> DiscoveryMenuFragment.vu("")
                    else -> null
                }

                viewModelScope.launch(dataProcessingDispatcher) {
                    val trackingInfo = entityData.trackingInfo
                    val info = if (trackingInfo == null) null else TrackingPayloads.deferredTracking(trackingInfo, extra)
                    if (info != null) {
                        discoveryCl.logSelectCommand(
                            info
                        )
                        discoveryCl.logSharedMetadata(sessionId, info)
                    }
                }
                if (linkType == DiscoveryMenuFragment.vu("")) {
                    val url = action?.firstPart?.subGameInfo?.ref?.universalLinkUri
                    if (url != null) {
                        AccessChangeListener.openLink(
                            context,
                            url,
                            sessionId,
                            action?.firstPart?.onGame?.gameId
                        )
                    }
                } else {
                    val game =
                        if (linkType == DiscoveryMenuFragment.vu("")) action?.firstPart?.onGame
                        else {
                            Log.error(
                                logTag,
                                DiscoveryMenuFragment.vu("") + linkType
                            )
                            action?.firstPart?.onGame
                        }
                    if (game != null) {
                        AccessChangeListener.openGame(
                            context,
                            game.gameId,
                            sessionId,
                            game.unifiedEntityId
                        )
                    }
                }
            }

            is ServerElementEntityData.SecondEntityData -> {
                val sessionId = discoveryCl.newSessionId()
                val info = entityData.trackingInfo
                if (info != null) {
                    Log.error(
                        logTag,
                        DiscoveryMenuFragment.vu("")
                    )
                    discoveryCl.logSharedMetadata(sessionId, info)
                }
                val link = entityData.entity.game?.node?.details?.link
                if (link != null) {
                    AccessChangeListener.openGame(
                        context,
                        link.url,
                        sessionId,
                        link.trackingId
                    )
                }
            }

            is ServerElementEntityData.ThirdEntityData -> {
                val sessionId = discoveryCl.newSessionId()
                val info = entityData.trackingInfo
                if (info != null) {
                    Log.error(
                        logTag,
                        DiscoveryMenuFragment.vu("")
                    )
                    discoveryCl.logSharedMetadata(sessionId, info)
                }
                val link = entityData.entity.game?.node?.details?.link
                if (link != null) {
                    AccessChangeListener.openGame(
                        context,
                        link.url,
                        sessionId,
                        link.trackingId
                    )
                }
            }
        }
    }

    public fun onEntityImpression(entityData: ServerElementEntityData) {
        if (entityData !is ServerElementEntityData.FirstEntityData) {
            if (entityData !is ServerElementEntityData.SecondEntityData &&
                entityData !is ServerElementEntityData.ThirdEntityData
            ) {
                return
            }
            Logger.INSTANCE.logEvent(
                Presented(
                    AppView.boxArt,
                    false,
                    entityData.trackingInfo ?: return
                )
            )
        } else {
            viewModelScope.launch(dataProcessingDispatcher) {
                entityData.trackingInfo?.let { discoveryCl.logPresented(it) }
            }
        }
    }

    public fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (ActivityUtils.isNetworkAvailable(context)) {
                if (_viewState.value.pageLoadingState == LoadingState.INITIAL ||
                    _viewState.value.pageLoadingState == LoadingState.ERROR &&
                    _viewState.value.data == null
                ) {
                    fetchGamePage()
                }
                _internetState.value = InternetState.ONLINE
            } else {
                _internetState.value =
                    if (_viewState.value.data == null) InternetState.OFFLINE else InternetState.ONLINE
            }
        }
    }

    public companion object : BaseCodec(DiscoveryMenuFragment.vu(""))

}
