package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.StateFlow

enum class LoadingState { INITIAL, LOADING, IDLE, ERROR }

/** The discovery page as the menu shows it: the page, its rows and how far loading went. */
data class GamePageState(
    val gamePage: GamePage? = null,
    val loadingState: LoadingState = LoadingState.INITIAL,
    val gameSectionsStates: List<GameSectionState> = emptyList(),
)

data class GameSectionState(val data: GameSection, val loadingState: LoadingState)

/** Which row to load more games of, and from where. */
data class FetchMoreGamesBySectionParams(
    val sectionId: String,
    val sectionCursor: String,
    val sectionIndex: Int,
    val pageCursor: String?,
)

/** What the discovery page's view asks of its model. */
interface GamePageViewModel {
    val gamePageState: StateFlow<GamePageState>

    fun fetchGamePage()

    fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams)

    fun onGameImpression(trackingInfo: GameTrackingInfo)

    fun onGameClicked(game: GraphQLGame)
}
