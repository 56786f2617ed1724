/*
 * Shows a registration prompt: a centered description line above a full-width tertiary button that
 * sends the UpsellRegister event to the given handler when tapped. The caller's modifier sizes and
 * places the column, and the text and button each fill its width.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testTagWithResourceId
import com.netflix.nfgsdk.R

/**
 * Tag set on the register button through testTagWithResourceId, so UI tests can locate and tap it.
 */
internal const val TEST_TAG_UPSELL_REGISTER = "test_tag_upsell_register"

@Composable
internal fun MembershipRegisterUpsell(
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // Start alignment has no visible effect here because both children fill the full width, and
    // the text centers itself with textAlign.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HawkinsText(
            text = stringResource(R.string.guest_mode_menu_upsell_register_description),
            modifier = Modifier.fillMaxWidth(),
            typography = Token.Typography.BodyMedium,
            color = Token.Color.TextPrimary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Arguments are positional: button style, label, click callback, then modifier.
        HawkinsButton(
            HawkinsButtonType.Tertiary,
            stringResource(R.string.guest_mode_menu_upsell_register_cta),
            {
                // The click only reports the event, and the handler decides what follows.
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellRegister)
            },
            Modifier
                .fillMaxWidth()
                .testTagWithResourceId(TEST_TAG_UPSELL_REGISTER)
        )
    }
}
