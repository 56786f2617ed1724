/*
 * Backs the in-game menu screen by holding profile, about-game, achievement-count and game-catalog
 * state, and by turning user actions into one-shot navigation events. Profile, logout and ESN work
 * goes through callbacks on the menu repository, and their handlers post results to LiveData or to
 * navigateTo. Achievement counts stream from a repository flow collected in viewModelScope. The
 * game page lives in a StateFlow: fetchGamePage resets it to loading and then replaces it with a
 * state built from the discovery response, while fetchMoreGamesForSection marks one section as
 * loading and later appends the fetched games to that section.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import autologin.AutoLoginResult
import codec.BaseCodec
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoveryPageResult
import com.netflix.games.discovery.network.DiscoveryNetwork.DiscoverySectionResult
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementResult
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import app.discovery.GameSectionMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation.GameDetailsTarget
import navigation.StoreDeepLink
import app.lifecycle.StatusCodes

/**
 * dataProcessingDispatcher is the context used when mapping discovery responses into sections. It
 * defaults to Dispatchers.Default so that mapping runs off the main thread, and callers can pass
 * another dispatcher in its place.
 */
class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val achievementsRepo: AchievementsRepo,
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel(), GamePageViewModel {
    /**
     * Every navigation or error outcome is posted here with postValue, so the handlers can run on
     * any thread. A SingleLiveEvent is meant to deliver each event once rather than replaying it
     * to new observers.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * The setter writes the backing field and the StateFlow together. This keeps property readers
     * and flow collectors in step, and it only holds if code sets this property rather than the
     * flow.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            currentProfileStateFlow.value = value
        }

    private val currentProfileStateFlow = MutableStateFlow<UserProfile?>(null)
    val currentProfileState = currentProfileStateFlow.asStateFlow()

    /**
     * Holds the profile list only after kids profiles have been removed by
     * handleProfilesListResponse.
     */
    private val _profiles = MutableLiveData<List<UserProfile>>()

    val profiles: LiveData<List<UserProfile>> get() = _profiles

    private val _aboutGame = MutableLiveData<MenuAboutGame>()
    val aboutGame: LiveData<MenuAboutGame> get() = _aboutGame

    private val _achievementCount = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> get() = _achievementCount

    /**
     * Releases the repository's resources when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        menuRepository.clear()
    }

    fun fetchProfilesList() {
        menuRepository.getProfilesList { status, profilesList, currentProfile ->
            handleProfilesListResponse(status, profilesList, currentProfile)
        }
    }

    /**
     * Starts the refresh and posts Loading for the UI. The callback later either re-reads the list
     * through fetchProfilesList or posts ShowRefreshProfilesError.
     */
    fun refreshProfilesList() {
        menuRepository.refreshProfiles { status ->
            handleRefreshProfilesResponse(status)
        }
        navigateTo.postValue(Event.Loading)
    }

    /*
    * Do not show any loading indicator and after finishing refresh profiles list update it.
    */
    fun refreshProfilesListAsync() {
        menuRepository.refreshProfiles { status ->
            handleRefreshProfilesResponse(status)
        }
    }

    /**
     * Chains into fetchProfilesList so that the list is read again only after a successful
     * refresh.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        // If the refresh succeeded, fetch the profiles list, otherwise display an error
        if (status.isSuccess()) {
            fetchProfilesList()
        } else {
            navigateTo.postValue(Event.ShowRefreshProfilesError)
        }
    }

    /**
     * Only an exact match with PROFILES_LIST_ERROR closes the menu. Any other status, including
     * null, is treated as a usable list. For example, three profiles with one kids profile post a
     * two-item list. The current profile is stored unfiltered, through the setter, so
     * currentProfileState updates as well.
     */
    internal fun handleProfilesListResponse(status: Status?, profilesList: List<UserProfile>, currentProfile: UserProfile?) {
        // Something is not good with profiles list, let's close the menu.
        if (StatusCodes.PROFILES_LIST_ERROR == status) {
            navigateTo.postValue(Event.Close)
        } else {
            this.currentProfile = currentProfile
            // Remove all kids profiles
            _profiles.postValue(profilesList.filter { !it.isKidsProfile })
        }
    }

    fun logout() {
        menuRepository.logout { status, message ->
            handleLogoutResponse(status, message)
        }
    }

    /**
     * Success closes the screen. Otherwise the status and the optional message travel in
     * ShowLogoutError for the UI to display.
     */
    internal fun handleLogoutResponse(status: Status, message: String?) {
        // If everything went file, let's close the screen
        if (status.isSuccess()) {
            navigateTo.postValue(Event.Close)
        } else {
            navigateTo.postValue(Event.ShowLogoutError(status, message))
        }
    }

    /**
     * The two versions are read once and reused for both posts, so the two MenuAboutGame values
     * differ only in esn. Observers can therefore see the values twice, first before the ESN
     * callback fires and again after it.
     */
    fun fetchAboutGameInfo(context: Context) {
        val appVersion = menuRepository.ngpUserVersion
        val cloudVersion = menuRepository.getGameAppVersion(context)
        // First we post game version without an ESN
        _aboutGame.postValue(MenuAboutGame(
            esn = "",
            appVersion = appVersion,
            cloudVersion = cloudVersion
        ))
        // After we can get ESN, we can post game version with an ESN
        menuRepository.getEsn { esn ->
            _aboutGame.postValue(MenuAboutGame(
                esn = esn,
                appVersion = appVersion,
                cloudVersion = cloudVersion
            ))
        }
    }

    /**
     * Holds the current achievement-count collector so that a later fetch can cancel it.
     */
    private var achievementCountJob: Job? = null

    /**
     * Error results are ignored, so the last successful count stays visible. The collector runs
     * until it is replaced or viewModelScope is cancelled.
     */
    fun fetchAchievementCount() {
        // Each view creation calls this; the previous collector is replaced rather than added to.
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch {
            achievementsRepo.getAchievementCountFlow().collect { res ->
                when (res) {
                    is AchievementResult.AchievementSuccess -> {
                        _achievementCount.postValue(res.achievementCount)
                    }
                    is AchievementResult.AchievementError -> {
                    }
                }
            }
        }
    }

    /**
     * The token is passed on only when the status is SUCCESS and the token is neither null nor
     * blank. Any other result calls onFailure. Both callbacks run inside the viewModelScope
     * coroutine.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        onTokenReceived: (token: String) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            menuRepository.createAutoLoginToken().run {
                if (status == AutoLoginResult.SUCCESS && !token.isNullOrBlank()) {
                    onTokenReceived(token)
                } else {
                    onFailure()
                }
            }
        }
    }

    /**
     * This method and the open and sign-out methods below it each post one fixed event, leaving
     * the actual navigation to the observer.
     */
    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    /**
     * The selection is logged before Close is posted, so the log is written even though the menu
     * is dismissed.
     */
    fun onContinueToPlay(appView: AppView, command: CommandValue) {
        discoveryCl.logSelected(appView, command)
        navigateTo.postValue(Event.Close)
    }

    /**
     * Single source of truth for the game page. Writes go through value, update or compareAndSet
     * so that concurrent section loads do not overwrite each other.
     */
    private val gamePageStateFlow = MutableStateFlow(GamePageState())
    override val gamePageState = gamePageStateFlow.asStateFlow()

    /**
     * Tracking is cleared and the state is reset to a fresh LOADING value, which drops any earlier
     * sections. The compare-and-set loop retries while the flow changes under it. Because the
     * built state does not depend on prevValue, each retry rebuilds it, with any logging, and the
     * successful write replaces whatever the flow held.
     */
    override fun fetchGamePage() {
        discoveryCl.clearTracking()
        gamePageStateFlow.value = GamePageState(loadingState = LoadingState.LOADING)
        viewModelScope.launch {
            val discoverySectionsResponse = discoveryRepo.getGamePage()
            while (true) {
                val prevValue = gamePageStateFlow.value
                val newValue = buildNewGamePageState(discoverySectionsResponse)
                if (gamePageStateFlow.compareAndSet(prevValue, newValue)) {
                    break
                }
            }
        }
    }

    /**
     * The destructuring is positional, so it depends on the order of
     * FetchMoreGamesBySectionParams' components. The loading mark is applied synchronously before
     * the request starts.
     */
    override fun fetchMoreGamesForSection(
        fetchParams: FetchMoreGamesBySectionParams,
    ) {
        val (sectionId, sectionCursor, sectionIndex, pageCursor) = fetchParams
        gamePageStateFlow.update { currentState ->
            currentState.copy(
                gameSectionsStates = updateTargetGameSectionStateToLoading(
                    currentState.gameSectionsStates, sectionCursor
                )
            )
        }
        // The response is merged into the latest section list on each attempt, so changes other
        // code made to other sections in the meantime are kept rather than overwritten.
        viewModelScope.launch {
            val result = discoveryRepo.getGameSection(sectionCursor, pageCursor)
            while (true) {
                val prevValue = gamePageStateFlow.value
                val newSections = updateTargetGameSectionStatesFromResponse(
                    result, prevValue.gameSectionsStates, sectionCursor, sectionIndex, sectionId
                )
                if (gamePageStateFlow.compareAndSet(prevValue, prevValue.copy(gameSectionsStates = newSections))) {
                    break
                }
            }
        }
    }

    /**
     * Returns an ERROR state for a page error, for a missing page tracking id, or for a missing
     * edges list. An empty edges list yields IDLE with no sections. Edges without a carousel
     * fragment are skipped, but the index still counts them. For example, edges A, a blank node
     * and B give sections A with index 0 and B with index 2. Every mapped section starts IDLE.
     */
    @Suppress("Detekt.ReturnCount")
    internal suspend fun buildNewGamePageState(discoverySectionsResult: DiscoveryPageResult): GamePageState =
        when (discoverySectionsResult) {
            is DiscoveryPageResult.PageError -> {
                discoveryCl.logLocalError("${MenuFragment.LPv("")}${discoverySectionsResult.status}${MenuFragment.LPv("")}${discoverySectionsResult.errorMessage}")
                GamePageState(
                    loadingState = LoadingState.ERROR,
                )
            }
            is DiscoveryPageResult.PageSuccess -> {
                // GamePage creation (mapping) is done here, off the Main (UI) thread
                withContext(dataProcessingDispatcher) {
                    val gamePage = discoverySectionsResult.page.image?.pinotGamesSdkPageTrackingInfoFragment?.value?.let {
                        GamePage(pageId = it)
                    }
                    if (gamePage != null) {
                        val sections = discoverySectionsResult.page.stats?.edges?.mapIndexedNotNull { index, section ->
                            section.node?.pinotCarouselSectionFragment?.let {
                                GameSectionMapper.mapSection(
                                    sectionId = gamePage.pageId,
                                    sectionCursor = section.cursor,
                                    section = it,
                                    sectionIndex = index
                                )
                            }
                        }?.map {
                            GameSectionState(it, LoadingState.IDLE)
                        }
                        if (sections != null) {
                            GamePageState(
                                gamePage = gamePage,
                                loadingState = LoadingState.IDLE,
                                gameSectionsStates = sections,
                            )
                        } else {
                            discoveryCl.logError(MenuFragment.LPv(""))
                            GamePageState(
                                loadingState = LoadingState.ERROR,
                            )
                        }
                    } else {
                        discoveryCl.logError(MenuFragment.LPv(""))
                        GamePageState(
                            loadingState = LoadingState.ERROR,
                        )
                    }
                }
            }
        }

    /**
     * The target is found by comparing each section's title with the cursor, and every match is
     * updated. When the response has games, they are appended after the existing ones, so 10
     * existing games plus 5 fetched gives 15. Title, header, subtitle and totalCount are kept,
     * while expanded and footer come from the response. An error, or a response with no games,
     * marks the target ERROR and leaves its games unchanged.
     */
    private suspend fun updateTargetGameSectionStatesFromResponse(
        result: DiscoverySectionResult,
        gameSectionsStates: List<GameSectionState>,
        targetSectionCursor: String,
        targetSectionIndex: Int,
        targetSectionId: String,
    ): List<GameSectionState> = when (result) {
        is DiscoverySectionResult.SectionError -> {
            discoveryCl.logLocalError("${MenuFragment.LPv("")}${result.status}${MenuFragment.LPv("")}${result.errorMessage}")
            gameSectionsStates.map { state ->
                state.takeIf { state.data.title == targetSectionCursor }?.copy(loadingState = LoadingState.ERROR) ?: state
            }
        }
        is DiscoverySectionResult.SectionSuccess -> {
            withContext(dataProcessingDispatcher) {
                val updatedSection =
                    GameSectionMapper.mapSection(
                        sectionId = targetSectionId,
                        sectionCursor = targetSectionCursor,
                        section = result.section,
                        sectionIndex = targetSectionIndex
                    )
                if (updatedSection.games.isNotEmpty()) {
                    gameSectionsStates.map { state ->
                        if (state.data.title == targetSectionCursor) {
                            state.copy(
                                data =
                                GameSection(
                                    title = state.data.title,
                                    header = state.data.header,
                                    subtitle = state.data.subtitle,
                                    games = state.data.games + updatedSection.games,
                                    totalCount = state.data.totalCount,
                                    expanded = updatedSection.expanded,
                                    footer = updatedSection.footer
                                ),
                                loadingState = LoadingState.IDLE
                            )
                        } else {
                            state
                        }
                    }
                } else {
                    discoveryCl.logError(MenuFragment.LPv(""))
                    gameSectionsStates.map { state ->
                        state.takeIf { state.data.title == targetSectionCursor }?.copy(loadingState = LoadingState.ERROR)
                            ?: state
                    }
                }
            }
        }
    }

    /**
     * Returns a new list in which only sections whose title equals the cursor are LOADING, and all
     * other entries are the same instances.
     */
    internal fun updateTargetGameSectionStateToLoading(sectionStates: List<GameSectionState>, targetSectionCursor: String) =
        sectionStates.map { state ->
            state.takeIf { state.data.title == targetSectionCursor }?.copy(loadingState = LoadingState.LOADING) ?: state
        }

    companion object : BaseCodec(MenuFragment.LPv(""))

    /**
     * Forwards impressions straight to discovery logging without touching page state.
     */
    override fun onGameImpression(trackingInfo: GameTrackingInfo) =
        discoveryCl.logPresented(trackingInfo)

    /**
     * One new session id is passed both to logSharedMetadata and into the event, which lets the
     * destination be tied to this click's logs. A package name in the app-store action selects
     * StoreDeepLink, whose event carries the universal link, which may be null. Without a package
     * name, the click falls back to GameDetailsTarget, whose event carries the game's rank and
     * title.
     */
    override fun onGameClicked(game: GraphQLGame) {
        discoveryCl.logSelectCommand(game.trackingInfo)
        val sessionId = discoveryCl.newSessionId()
        discoveryCl.logSharedMetadata(sessionId, game.trackingInfo)
        when (val clickTarget = game.metadata?.appStoreAction?.packageName
            ?.let {
                StoreDeepLink(gamePackageName = it)
            } ?: GameDetailsTarget
        ) {
            is StoreDeepLink -> navigateTo.postValue(Event.OpenGameOrInPlayStore(clickTarget.gamePackageName, sessionId, game.imageCache?.universalLinkUri))
            else -> navigateTo.postValue(Event.OpenGameDetails(game.rank, sessionId, game.gameTitle))
        }
    }

    /**
     * The objects are actions without data, while the data classes carry what the observer needs
     * to show an error or open a game.
     */
    sealed class Event {
        object Close: Event()

        object Loading: Event()

        object OpenAccountSetting: Event()

        object OpenGameHandle: Event()

        object OpenProfileSelector: Event()

        object OpenCommunityGuidelines: Event()

        object OpenHelp: Event()

        object OpenAchievements: Event()

        object SignOut: Event()

        object ShowRefreshProfilesError: Event()

        /**
         * Status and message are passed through unchanged from the logout callback.
         */
        data class ShowLogoutError(val status: Status, val message: String?): Event()

        /**
         * sharedMetadataUUID is the session id that onGameClicked also logged with the game's
         * tracking info.
         */
        data class OpenGameOrInPlayStore(
            val gamePackageName: String,
            val sharedMetadataUUID: String,
            val universalDeeplink: String?,
        ): Event()

        data class OpenGameDetails(
            val gameId: Int,
            val sharedMetadataUUID: String,
            val unifiedEntityId: String,
        ): Event()
    }
}
