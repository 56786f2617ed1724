/*
 * Draws a game page from the view model's state. render collects gamePageState and, for each
 * section, lays out an optional header and a horizontal row of artwork. Each item reports an
 * impression and forwards clicks to the view model. When the last item of an expanded, idle
 * section is composed, the section asks for its next games. Nothing is drawn until the page has an
 * id.
 */
package discovery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.imageloader.NetworkImage
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.GamePageViewModel
import com.netflix.mediaclient.ui.menu.GameSectionState
import com.netflix.mediaclient.ui.menu.LoadingState

/** The menu's discovery page: its rows of games, each loading more games as it is scrolled to its end. */
object AchievementResult {
    @Composable
    fun render(viewModel: GamePageViewModel, showHeaders: Boolean) {
        // collectAsState recomposes render on every new state, so new sections or games appear
        // without further calls.
        val state by viewModel.gamePageState.collectAsState()
        // Returns before drawing anything while the page is null, since a fetch-more request needs
        // the page id.
        val pageId = state.gamePage?.pageId ?: return
        Column {
            // sectionIndex goes into the request along with the section's title and footer, tying
            // the fetch to this position in the list.
            state.gameSectionsStates.forEachIndexed { sectionIndex, section ->
                Section(viewModel, section, showHeaders) {
                    viewModel.fetchMoreGamesForSection(
                        FetchMoreGamesBySectionParams(pageId, section.data.title, sectionIndex, section.data.footer)
                    )
                }
            }
        }
    }

    @Composable
    private fun Section(viewModel: GamePageViewModel, section: GameSectionState, showHeaders: Boolean, fetchMore: () -> Unit) {
        val data = section.data
        if (showHeaders) {
            data.header?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        }
        LazyRow {
            itemsIndexed(data.games) { index, game ->
                // Each game is reported once it is shown; the last one shown asks for the next games.
                LaunchedEffect(game.trackingInfo) { viewModel.onGameImpression(game.trackingInfo) }
                // All three must hold: last item, expanded section, nothing loading. For example,
                // with 10 games only index 9 qualifies. While loadingState is anything but IDLE,
                // no second request starts.
                if (index == data.games.lastIndex && data.expanded && section.loadingState == LoadingState.IDLE) {
                    // Keyed on the list size, so it fires once per size. When more games arrive
                    // the size changes, a new last item is composed, and it can trigger the next
                    // fetch. Recomposing the same list does not repeat the request.
                    LaunchedEffect(data.games.size) { fetchMore() }
                }
                NetworkImage.Image(
                    game.artworkUrl,
                    null,
                    Modifier.padding(4.dp).size(width = 96.dp, height = 136.dp).clickable { viewModel.onGameClicked(game) },
                )
            }
        }
    }
}
