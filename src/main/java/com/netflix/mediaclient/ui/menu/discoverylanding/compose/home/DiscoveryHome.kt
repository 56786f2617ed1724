/*
 * Draws the discovery home page in Compose, as a landscape layout and a portrait layout built from
 * the same parts: toolbar, offline notice, current-game card and section list. Each part collects
 * its own StateFlow or LiveData. Nothing here changes state: taps, impressions and paging requests
 * all become Events handed to the fragment's event handler. Paging follows composition: when a
 * row's last tile or the page's last section is composed, a LaunchedEffect asks for more, so
 * loading keeps pace with what the user scrolls to.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.hash.EndCursorSource
import coil.compose.AsyncImage
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/** The discovery home in landscape: the current game beside the page's sections. */
@Composable
fun DiscoveryHomeLandscape(
    connectionState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    @StringRes playGameResId: Int,
    isMega: Boolean,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    aboutGameState: LiveData<MenuAboutGame>,
    discoveryEventHandler: DiscoveryMenuFragmentEventHandler,
) {
    // The toolbar and the offline notice sit above the split, and the card and the sections share
    // all the height left below them.
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        HomeToolbar(gamesLogoState, currentProfileState, achievementCount, discoveryEventHandler)
        OfflineNotice(connectionState)
        Row(Modifier.fillMaxSize()) {
            CurrentGameCard(
                currentGameState, playGameResId, isMega, discoveryEventHandler,
                Modifier.width(if (isMega) 320.dp else 240.dp).padding(16.dp)
            )
            // weight(1f) gives the section list all the width left after the fixed card, so only
            // the sections scroll while the card stays in place.
            HomeSections(discoveryViewState, aboutGameState, discoveryEventHandler, Modifier.weight(1f))
        }
    }
}

/**
 * The discovery home in portrait: the current game above the page's sections; once the card is
 * scrolled away a short play button ([playResId]) stays at the bottom.
 */
@Composable
fun DiscoveryHomePortrait(
    connectionState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentGameState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    @StringRes playGameResId: Int,
    @StringRes playResId: Int,
    isMega: Boolean,
    achievementCount: LiveData<AchievementCount>,
    currentProfileState: StateFlow<UserProfile?>,
    discoveryEventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGameState: LiveData<MenuAboutGame>,
    gradientColors: List<Color> = listOf(Color.Transparent, Color.Black),
) {
    // Hoisted here so the floating play button can watch the scroll position of the list that
    // HomeSections draws.
    val listState = rememberLazyListState()
    // The card is item 0 of that list, so any first visible index above 0 means it has fully left
    // the screen. derivedStateOf signals only when this flag flips, not on each scroll frame.
    val cardScrolledAway by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(gradientColors))) {
        Column(Modifier.fillMaxSize()) {
            HomeToolbar(gamesLogoState, currentProfileState, achievementCount, discoveryEventHandler)
            OfflineNotice(connectionState)
            // The card goes in as the list's header, so it scrolls away with the sections instead
            // of staying fixed as it does in landscape.
            HomeSections(
                discoveryViewState, aboutGameState, discoveryEventHandler, Modifier.weight(1f), listState
            ) {
                CurrentGameCard(
                    currentGameState, playGameResId, isMega, discoveryEventHandler,
                    Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
        // Overlays the list at the bottom end and sends OpenContinueToPlay(false), where the
        // card's own button sends true.
        if (cardScrolledAway) {
            Button(
                onClick = { discoveryEventHandler.handleEvent(Event.OpenContinueToPlay(false)) },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            ) {
                Text(stringResource(playResId))
            }
        }
    }
}

/**
 * Top bar: the game logo, then the achievement count and the profile avatar, which the weighted
 * spacer pushes to the far end.
 */
@Composable
private fun HomeToolbar(
    gamesLogoState: StateFlow<String>,
    currentProfileState: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
) {
    val logo by gamesLogoState.collectAsStateWithLifecycle()
    val profile by currentProfileState.collectAsStateWithLifecycle()
    // The LiveData becomes a flow seeded with its current value, so a count already set shows on
    // the first frame; while none is set, the count is hidden.
    val count by achievementCount.asFlow().collectAsState(achievementCount.value)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank logo URL draws no image at all, so no empty image request is made.
        if (logo.isNotBlank()) {
            AsyncImage(model = logo, contentDescription = null, modifier = Modifier.height(24.dp))
        }
        Spacer(Modifier.weight(1f))
        count?.let {
            // The string's {unlocked} and {total} placeholders are filled by text replacement, not
            // by format arguments; 3 of 12 unlocked puts 3 and 12 in their places. Tapping the
            // count opens achievements.
            Text(
                stringResource(R.string.achievement_count_unlock_over_total)
                    .replace("{unlocked}", it.unlockedCount.toString())
                    .replace("{total}", it.totalCount.toString()),
                color = Color.White,
                modifier = Modifier
                    .clickable { eventHandler.handleEvent(Event.OpenAchievements) }
                    .padding(8.dp),
            )
        }
        // Drawn even with no profile: the image model is then null and the accessibility label
        // gets an empty name. Tapping the avatar opens the profile selector.
        AsyncImage(
            model = profile?.avatarUrl,
            contentDescription = stringResource(R.string.accessibility_select_profile_formatter, profile?.profileName ?: ""),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable { eventHandler.handleEvent(Event.OpenProfileSelector) },
        )
    }
}

/**
 * Draws a line of offline text only while the state is OFFLINE; ONLINE draws nothing, so the
 * content below moves up.
 */
@Composable
private fun OfflineNotice(connectionState: StateFlow<InternetState>) {
    val connection by connectionState.collectAsStateWithLifecycle()
    if (connection == InternetState.OFFLINE) {
        Text(
            stringResource(R.string.g2g_discovery_youre_offline),
            color = Color.White,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}

@Composable
private fun CurrentGameCard(
    currentGameState: StateFlow<CurrentGame>,
    @StringRes playGameResId: Int,
    isMega: Boolean,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
) {
    val currentGame by currentGameState.collectAsStateWithLifecycle()
    // Keyed on Unit, so a title change does not log again. It logs each time the card enters
    // composition, which in portrait can repeat when the header is scrolled off and back.
    LaunchedEffect(Unit) { eventHandler.handleEvent(Event.OpenContinueToPlayImpression) }
    Card(modifier) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(currentGame.title, maxLines = if (isMega) 3 else 2)
            Button(
                onClick = { eventHandler.handleEvent(Event.OpenContinueToPlay(true)) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(playGameResId))
            }
        }
    }
}

/**
 * The page's sections, each a row of its entities. Reaching the end of a row that has more asks
 * for the section's next games; reaching the last section asks for the page's next sections.
 */
@Composable
private fun HomeSections(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    aboutGameState: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
    listState: androidx.compose.foundation.lazy.LazyListState = rememberLazyListState(),
    header: (@Composable () -> Unit)? = null,
) {
    val viewState by discoveryViewState.collectAsStateWithLifecycle()
    // Same LiveData-to-flow pattern as the toolbar; the about lines are left out until a value
    // exists.
    val aboutGame by aboutGameState.asFlow().collectAsState(aboutGameState.value)
    val page = viewState.data
    LazyColumn(modifier, state = listState) {
        // The header, when given, is always item 0, ahead of any spinner or section; the portrait
        // play button depends on that index.
        if (header != null) item { header() }
        // With no page yet there is a spinner only while LOADING; INITIAL, IDLE or ERROR with no
        // data leave just the header and the about lines.
        if (page == null) {
            if (viewState.pageLoadingState == LoadingState.LOADING) {
                item { Box(Modifier.fillMaxWidth().padding(32.dp)) { CircularProgressIndicator(Modifier.align(Alignment.Center)) } }
            }
        } else {
            itemsIndexed(page.sections) { index, section ->
                SectionRow(section, eventHandler)
                // Only the composed last section starts this effect. Because it is keyed on the
                // page, it runs again only once a page unequal to the previous one arrives, not on
                // each recomposition.
                if (index == page.sections.lastIndex) {
                    LaunchedEffect(page) { requestMoreSections(page, eventHandler) }
                }
            }
        }
        aboutGame?.let { about ->
            item {
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.label_help_sdk_version, about.cloudVersion), color = Color.Gray)
                    Text(stringResource(R.string.label_help_game_app_version, about.appVersion), color = Color.Gray)
                    Text(stringResource(R.string.label_help_esn, about.esn), color = Color.Gray)
                }
            }
        }
    }
}

/**
 * Asks only when the page's own metadata reports a next page; a missing meta or pageInfo counts as
 * none.
 */
private fun requestMoreSections(page: PageData, eventHandler: DiscoveryMenuFragmentEventHandler) {
    if (page.data.meta?.pageInfo?.hasNextPage == true) {
        eventHandler.handleEvent(Event.FetchMoreSection(page))
    }
}

/**
 * Only list, carousel and gallery sections carry tiles. Any other kind gives an empty list, and
 * SectionRow then draws nothing for it, not even a title.
 */
private fun itemsOf(section: ServerElementSectionData): List<ServerElementEntityData> = when (section) {
    is ServerElementSectionData.ListItemSectionData -> section.items
    is ServerElementSectionData.CarouselSectionData -> section.items
    is ServerElementSectionData.GalleryItemSectionData -> section.items
    else -> emptyList()
}

@Composable
private fun SectionRow(section: ServerElementSectionData, eventHandler: DiscoveryMenuFragmentEventHandler) {
    val entities = itemsOf(section)
    if (entities.isEmpty()) return
    // Read during composition because the click lambda runs outside it; EntityClicked carries the
    // context to the handler.
    val context = LocalContext.current
    Column(Modifier.padding(vertical = 8.dp)) {
        (section as? EndCursorSource)?.sectionTitle?.let {
            Text(it, color = Color.White, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
            itemsIndexed(entities) { index, entity ->
                LaunchedEffect(entity) { eventHandler.handleEvent(Event.EntityImpression(entity)) }
                Card(
                    Modifier
                        .size(width = 112.dp, height = 112.dp)
                        .clickable { eventHandler.handleEvent(Event.EntityClicked(entity, context)) }
                ) {
                    AsyncImage(
                        model = tileImage(entity),
                        contentDescription = tileTitle(entity),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // Row paging: when the last tile is composed and the section still holds an end
                // cursor, the section's next games are requested, once per section value. For
                // example, a row of 10 tiles asks as tile index 9 is composed.
                if (index == entities.lastIndex && (section as? EndCursorSource)?.endCursor != null) {
                    LaunchedEffect(section) { eventHandler.handleEvent(Event.FetchMoreGamesForSection(section)) }
                }
            }
        }
    }
}

// A tile's artwork and name, as the entity's kind carries them: a game's icon and title, a title's
// vertical artwork.
private fun tileImage(entity: ServerElementEntityData): String? = when (entity) {
    is ServerElementEntityData.FirstEntityData -> entity.data.hero?.thirdPart?.icon?.basicImage?.second
    is ServerElementEntityData.SecondEntityData -> entity.data.author?.secondary?.verticalArtwork?.basicImage?.second
    is ServerElementEntityData.ThirdEntityData -> entity.data.cover?.secondary?.verticalArtwork?.basicImage?.second
}

/**
 * Only game entities (FirstEntityData) give a name; the other kinds leave the tile with no content
 * description.
 */
private fun tileTitle(entity: ServerElementEntityData): String? =
    (entity as? ServerElementEntityData.FirstEntityData)?.data?.hero?.firstPart?.onGame?.title
