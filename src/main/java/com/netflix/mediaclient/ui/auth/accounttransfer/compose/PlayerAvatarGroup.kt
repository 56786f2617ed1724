/*
 * Draws a centered vertical group of a player avatar, the profile name, and an optional progress
 * line beneath them. The caller's modifier is extended rather than replaced, so any width, padding
 * or click handling it carries still applies to the whole column.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.o.getMetric
import com.netflix.hawkins.consumer.tokens.putMetric
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.nfgsdk.R

@Composable
internal fun PlayerAvatarGroup(
    playerId: String?,
    profileName: String,
    inProgress: Boolean?,
    modifier: Modifier = Modifier,
) {

    // IntrinsicSize.Max makes the column as wide as its widest child, so a long progress text
    // widens the group and the name and avatar center within that width.
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The explicit 64dp size and 4dp corner clip are applied on top of PlayerAvatarSize.Big;
        // playerId may be null and is passed through unchanged.
        PlayerAvatar(
            playerId,
            profileName,
            Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(4.dp)),
            PlayerAvatarSize.Big
        )

        // Fixed 4dp gap between the avatar and the name line.
        Spacer(modifier = Modifier.size(4.dp))

        // Hawkins text: single line, centered
        getMetric.putMetric(
            text = profileName,
            typography = putMetric.getMetric.removeExclusiveContext,
            color = putMetric.set.ProcFileReader,
            textAlign = TextAlign.Center,
            maxLines = 1
        )

        // A null inProgress draws no progress line at all; only true or false adds one.
        inProgress?.let {
            // true selects guest_mode_transfer_use_profile_name_progress, false selects
            // guest_mode_transfer_use_profile_name_member_new_progress.
            val progressTextFormatter = if (inProgress) {
                R.string.guest_mode_transfer_use_profile_name_progress
            } else {
                R.string.guest_mode_transfer_use_profile_name_member_new_progress
            }

            // The chosen string is formatted with profileName as its single argument, so the name
            // appears both above and inside this line.
            val progressText = stringResource(
                progressTextFormatter,
                profileName
            )
            // Unlike the name line, no maxLines or typography is set here, so this text may wrap
            // onto several lines.
            getMetric.putMetric(
                text = progressText,
                color = putMetric.set.getMetrics,
                textAlign = TextAlign.Center
            )
        }
    }
}
