/*
 * Shows a tappable white card that confirms the current profile with its avatar, its name and,
 * when present, its handle. The profile comes from a StateFlow collected with lifecycle awareness,
 * so each new value recomposes the card and rebuilds its accessibility description. The card sends
 * an impression event to the event handler when it enters composition, and a tap sends an
 * open-continue-to-play event through the private helper at the end. The composable keeps no state
 * of its own beyond the remembered description.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.netflix.hawkins.consumer.component.icon.CompositeMetrics as HawkinsIcon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ConfirmProfile(
    currentProfile: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {

    // Collection pauses while the lifecycle is below its active state. A null value still renders
    // the card: the name and handle are skipped and the image gets a null model.
    val currentProfileState: UserProfile? by currentProfile.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // remember is keyed on the profile, so this string is rebuilt whenever a different profile
    // arrives. A present fullHandle picks the formatter with both name and handle; otherwise
    // only the name is passed.
    val avatarContentDescription = remember(currentProfileState) {
        currentProfileState?.fullHandle?.let {
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                currentProfileState?.profileName,
                it
            )
        } ?: context.getString(
            R.string.accessibility_select_profile_formatter,
            currentProfileState?.profileName
        )
    }

    // Confirm profile
    val shape = RoundedCornerShape(8.dp)

    // Together with the Row's 8dp padding, this white container shows as a frame around the avatar
    // and text. That is also why the name, handle and icon are drawn in black.
    val borderColor = Color.White

    // The semantics description and the click handler sit on the Card's modifier. Screen readers
    // therefore announce the whole card as one profile-selection target, and a tap anywhere on it
    // triggers the event.
    Card(
        modifier = modifier.semantics {
            contentDescription = avatarContentDescription
        }.clickable {
            openContinueToPlay(eventHandler)
        },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = borderColor
        ),
    ) {

        // Keying on Unit runs the effect once each time the card enters composition, not on every
        // recomposition or profile change. Leaving and re-entering composition sends the
        // impression again.
        LaunchedEffect(key1 = Unit) {
            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
        }

        Row(
            modifier = Modifier
                .padding(8.dp)
                .testTag("ConfirmProfile"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The avatar is a fixed 100dp square, cropped to fill its rounded corners. It has no
            // description of its own because the card-level description already names the profile.
            AsyncImage(
                modifier = Modifier
                    .size(100.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .testTag("ConfirmProfile_profile_image"),
                model = currentProfileState?.avatarUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop

            )
            // This 8dp gap adds to the Column's 8dp start padding, giving 16dp between the image
            // and the text.
            Spacer(modifier = Modifier.size(8.dp))
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name is drawn only when it is non-null. It wraps to at most two lines at
                // 30sp, and anything longer ends in an ellipsis.
                currentProfileState?.profileName?.let {
                    Text(
                        modifier = Modifier.testTag("ConfirmProfile_profile_name"),
                        text = it,
                        fontSize = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                        color = Color.Black,
                    )
                }
                // The 2dp gap is kept even when no handle follows.
                Spacer(modifier = Modifier.size(2.dp))
                // This is the same non-null check that picks the description formatter with the
                // handle, so the visible handle and the spoken description stay in step.
                currentProfileState?.fullHandle?.let {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HawkinsIcon(
                            icon = HawkinsIcon.UserFill,
                            contentDescription = "",
                            size = HawkinsIconSize.Small,
                            color = Color.Black
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Text(
                            modifier = Modifier.testTag("ConfirmProfile_handle_name"),
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                            color = Color.Black
                        )
                    }
                }
            }
        }
    }

}

/**
 * Sends OpenContinueToPlay with the argument true. It is called only from the card's click
 * handler.
 */
private fun openContinueToPlay(eventHandler: DiscoveryMenuFragmentEventHandler) {
    eventHandler.handleEvent(
        DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true)
    )
}
