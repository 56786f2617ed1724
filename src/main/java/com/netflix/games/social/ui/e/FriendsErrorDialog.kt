/*
 * Lays out a friends list and two friend-request sections inside a full-size box, and adds an
 * error dialog when the error state calls for it. Event handlers are read straight from the state,
 * while list, section and error values are flows collected with lifecycle awareness. One
 * remembered coroutine scope and the same handlers go to all three sections, and each section's
 * width is capped on wide layouts. Closing the dialog sends a CloseErrorDialog event back through
 * the same UI event handler.
 */
package com.netflix.games.social.ui.e

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.toString.diff as SocialScreenCallbacks
import com.netflix.games.social.ui.components.common.set as SocialErrorDialog
import com.netflix.games.social.ui.components.d.CompositeMetrics as FriendRequestsSection
import com.netflix.games.social.ui.components.d.set as FriendsListSection
import com.netflix.games.social.ui.d.isValid as FriendsScreenState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.getClockTicksPerSecond as ModifierTestTags

@Composable
fun FriendsScreen(
    uiState: FriendsScreenState,
    modifier: Modifier = Modifier,
    callbacks: SocialScreenCallbacks? = null,
) {
    // The scope is remembered across recompositions and tied to this composition, so it is
    // cancelled when FriendsScreen leaves the tree. All three sections share this single instance.
    val coroutineScope = rememberCoroutineScope()
    val uiEventHandler = uiState.getMetrics()
    val clEventHandler = uiState.putMetric()
    val appView = uiState.isValid()
    val listState by uiState.set().collectAsStateWithLifecycle()
    val firstSection by uiState.diff().collectAsStateWithLifecycle()
    val secondSection by uiState.getMetric().collectAsStateWithLifecycle()
    val showError by uiState.CompositeMetricsCollectorBuilder().collectAsStateWithLifecycle()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val isOverWidthThreshold = overWidthThreshold()
        // Unlike the other flows, this one is collected inside the box's content lambda, so it is
        // read within that layout's composition rather than at the top of the function.
        val sectionStates by uiState.equals().collectAsStateWithLifecycle()
        // On wide screens the sections are narrowed to the bottom sheet content width.
        FriendsListSection(
            listState,
            uiEventHandler,
            clEventHandler,
            appView,
            sectionStates,
            coroutineScope,
            if (isOverWidthThreshold) {
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            },
        )
        // This composable is used twice, first for firstSection and then for secondSection. Both
        // calls get the same handlers, section states, scope and width rule, plus callbacks, which
        // is null unless the caller passes one.
        FriendRequestsSection(
            firstSection,
            uiEventHandler,
            clEventHandler,
            sectionStates,
            coroutineScope,
            if (isOverWidthThreshold) {
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            },
            callbacks,
        )
        FriendRequestsSection(
            secondSection,
            uiEventHandler,
            clEventHandler,
            sectionStates,
            coroutineScope,
            if (isOverWidthThreshold) {
                Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
            } else {
                Modifier
            },
            callbacks,
        )
    }

    // The dialog sits outside the box and is shown only while this check on showError returns
    // true. Its dismiss lambda sends a CloseErrorDialog event built from a value of the same
    // showError state.
    if (showError.CompositeMetrics()) {
        SocialErrorDialog(
            { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.getMetric())) },
            ModifierTestTags.diff(modifier, "test_tag_in_game_error_dialog"),
            showError.diff(),
        )
    }
}
