/*
 * Builds the add-friends screen by pulling event handlers and many observable values off the given
 * screen state and handing them, with a search bar, to a shared social screen scaffold. Three
 * values are read directly each composition, and every other input is a flow collected with
 * collectAsStateWithLifecycle, so collection runs only while the lifecycle is at least STARTED and
 * each new emission recomposes the screen. Only the newest emitted section is shown, as a list of
 * zero or one entries.
 */
package com.netflix.games.social.ui.e

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.a.set as AddFriendsSearchBar
import com.netflix.games.social.ui.components.c.CompositeMetrics as SocialSectionType
import com.netflix.games.social.ui.components.c.diff as SocialSection
import com.netflix.games.social.ui.d.equals as AddFriendsScreenState
import com.netflix.games.social.ui.e.putMetric as SocialScreenScaffold
import com.netflix.games.social.ui.models.diff as SocialFriend
import com.netflix.games.social.ui.models.putMetric.CompositeMetrics as FriendItem
import com.netflix.games.social.ui.models.set as Presence
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.persistentListOf

// Sample suggested friends section.
private val suggestedFriendsSection =
    listOf(
        SocialSection(
            metric = SocialSectionType.SuggestedFriend,
            titleStringResourceId = R.string.social_add_friends_screen_suggested_friends_section_header,
            items = persistentListOf(
                FriendItem(
                    model =
                        SocialFriend(
                            id = "1",
                            displayName = "name",
                            handle = "handle",
                            presence = Presence.Away,
                            boxart = emptyList(),
                            friendshipStatus = SocialRelationship.NONE,
                        ),
                ),
            ),
        ),
    )

@Composable
fun AddFriendsScreen(
    uiState: AddFriendsScreenState,
    modifier: Modifier = Modifier,
) {
    // These three values are plain calls rather than collected flows, so they are simply read
    // again whenever the function recomposes.
    val uiEventHandler = uiState.getMetrics()
    val clEventHandler = uiState.putMetric()
    val appView = uiState.isValid()
    // Each `by` delegate reads the collected state's current value, so an emission on any of these
    // flows recomposes AddFriendsScreen and passes the new value on to the scaffold.
    val isReady by uiState.getSnapshot().collectAsStateWithLifecycle()
    val isInSearchMode by uiState.StatefulSystemMetricsCollector().collectAsStateWithLifecycle()
    val isTopUIElementVisible by uiState.createMetrics().collectAsStateWithLifecycle()
    val showError by uiState.CompositeMetricsCollectorBuilder().collectAsStateWithLifecycle()
    val listState by uiState.set().collectAsStateWithLifecycle()
    val firstSection by uiState.diff().collectAsStateWithLifecycle()
    val secondSection by uiState.getMetric().collectAsStateWithLifecycle()
    val sectionStates by uiState.equals().collectAsStateWithLifecycle()
    // This is the only collection given an initial value, so until the flow first emits,
    // latestSection is null and sections below is an empty list; after an emission of X it becomes
    // the one-element list [X].
    val latestSection by uiState.getLatestDiffAndReset().collectAsStateWithLifecycle(initialValue = null)
    val searchBarState by uiState.build().collectAsStateWithLifecycle()

    // Only the most recently emitted section is shown.
    val sections = latestSection?.let { persistentListOf(it) } ?: persistentListOf()

    // Most arguments are positional, so their order must match the scaffold's parameter order;
    // swapping two values of the same type would still compile but feed the wrong state to the
    // screen. The content lambda reads overWidthThreshold() itself and gives the search bar 10.dp
    // of vertical padding on wide layouts and 20.dp otherwise.
    SocialScreenScaffold(
        stringResource(R.string.social_add_friends_screen_title),
        isReady,
        isTopUIElementVisible,
        showError,
        isInSearchMode,
        sections,
        uiEventHandler,
        clEventHandler,
        appView,
        listState,
        firstSection,
        secondSection,
        sectionStates,
        modifier,
        "test_tag_add_friends_screen",
        showSearchBar = true,
        content = {
            val isOverWidthThreshold = overWidthThreshold()
            AddFriendsSearchBar(
                uiEventHandler,
                searchBarState,
                Modifier
                    .padding(vertical = if (isOverWidthThreshold) 10.dp else 20.dp)
                    .fillMaxWidth(),
            )
        },
    )
}
