/*
 * Loads one game's details from DiscoveryRepo as soon as it is created and publishes the progress
 * as an Async state flow. The state moves from Uninitialized to Loading, then either to Success
 * with mapped GameDetailPageData or to Fail with the thrown error.
 */
package com.netflix.mediaclient.ui.gdp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Gdp view model
 */
class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int
) : ViewModel() {
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state = mutableState.asStateFlow()

    init {
        fetchGame()
    }

    fun fetchGame() {
        viewModelScope.launch {
            mutableState.value = Async.Loading()
            // runCatching turns any throwable from the repository into a failure result, so the
            // flow ends in Fail instead of the coroutine crashing.
            val result = runCatching {
                discoveryRepo.fetchGameDetails(gameId)
            }
            result.onSuccess { game ->
                mutableState.value = Async.Success(mapPinotToGdpData(game))
            }
            result.onFailure { error ->
                mutableState.value = Async.Fail(error)
            }
        }
    }

    /**
     * Both image URLs come from the same artwork item and are empty when it is null; genre and
     * rating reuse the summary title.
     */
    private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game) =
        GameDetailPageData(
            billboardImageUrl = game.onGame.gameArtwork.item?.url ?: "",
            appIconImageUrl = game.onGame.gameArtwork.item?.url ?: "",
            gameName = game.onGame.gameSummary.title,
            genre = game.onGame.gameSummary.title,
            rating = game.onGame.gameSummary.title,
            isInstalled = false,
        )
}
