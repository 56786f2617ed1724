/*
 * Draws the profile gate shown before play, in two orientations that share one private body and
 * differ only in the about lines: landscape passes none, while portrait passes the about LiveData.
 * The body shows a spinner while the page loads. Otherwise it shows ConfirmProfile with the
 * current profile, a button that opens the profile selector and, in portrait, the versions. Every
 * choice becomes an Event for the fragment's handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.icon.CompositeMetrics as ProfilesIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/** Before play: confirm the current profile (the card continues to the game) or pick another. */
@Composable
fun DiscoveryProfileGateLandscape(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    discoveryEventHandler: DiscoveryMenuFragmentEventHandler,
) {
    // A null about state means the landscape gate shows no version lines.
    ProfileGate(discoveryViewState, currentProfileState, null, discoveryEventHandler)
}

/** The profile gate in portrait, with the game's about lines under it. */
@Composable
fun DiscoveryProfileGatePortrait(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGameState: LiveData<MenuAboutGame>,
    discoveryEventHandler: DiscoveryMenuFragmentEventHandler,
) {
    ProfileGate(discoveryViewState, currentProfileState, aboutGameState, discoveryEventHandler)
}

@Composable
private fun ProfileGate(
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGameState: LiveData<MenuAboutGame>?,
    eventHandler: DiscoveryMenuFragmentEventHandler,
) {
    // Only the page's loading state is read here, never its data.
    val viewState by discoveryViewState.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // While LOADING, the spinner replaces the whole gate, so the profile can be neither
        // confirmed nor changed; INITIAL, IDLE and ERROR all show the gate.
        if (viewState.pageLoadingState == LoadingState.LOADING) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            Column(
                Modifier.align(Alignment.Center).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ConfirmProfile(currentProfileState, eventHandler)
                // Opens the profile selector through the handler; the icon alone stands for the
                // button, with no text beside it.
                IconButton(onClick = { eventHandler.handleEvent(Event.OpenProfileSelector) }) {
                    ProfilesIcon(icon = HawkinsIcon.Profiles, contentDescription = null, color = Color.White)
                }
                // Collected only when about state was given, as a flow seeded with the LiveData's
                // current value; nothing shows until it holds one.
                aboutGameState?.let { about ->
                    val aboutGame by about.asFlow().collectAsState(about.value)
                    aboutGame?.let {
                        // Only the SDK and game app versions appear here; the ESN that the home
                        // page lists is left out.
                        Text(stringResource(R.string.label_help_sdk_version, it.cloudVersion), color = Color.Gray)
                        Text(stringResource(R.string.label_help_game_app_version, it.appVersion), color = Color.Gray)
                    }
                }
            }
        }
    }
}
