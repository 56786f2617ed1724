/*
 * Draws one full-width row for a social contact: the element produced by putMetric(diff), an 8 dp
 * gap, then a column of up to three text lines. Every text helper reads the same diff value and
 * emits nothing when its condition fails, so the column holds only the lines that apply. Apart
 * from the first line, the lines depend on the value of metrics: connected contacts may get a
 * presence line and suggested contacts a same-account line.
 */
package com.netflix.games.social.ui.components.c

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.e.putMetric
import com.netflix.games.social.ui.models.diff
import com.netflix.games.social.ui.models.set
import com.netflix.hawkins.consumer.tokens.putMetric.getMetric as HawkinsColor
import com.netflix.hawkins.consumer.tokens.putMetric.set as HawkinsTypography
import com.netflix.nfgsdk.R

@Composable
public fun getMetric(diff: diff, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading element comes first and keeps its own size, so the text column starts just
        // after it plus the spacer.
        putMetric(diff)
        Spacer(modifier = Modifier.size(8.dp))
        Column(
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(end = 3.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The call order fixes the top-to-bottom order of the lines; a skipped helper leaves
            // no gap.
            diffText(diff)
            presenceText(diff)
            sameAccountEvidence(diff)
        }
    }
}

@Composable
private fun diffText(diff: diff) {
    // A null result from diff() draws nothing; otherwise the text is cut to a single line.
    diff.diff()?.let { text ->
        com.netflix.hawkins.consumer.component.o.putMetric(
            text = text,
            modifier = Modifier.padding(vertical = 2.dp),
            color = HawkinsColor.logError,
            style = HawkinsTypography.getMetrics,
            maxLines = 1,
        )
    }
}

@Composable
private fun presenceText(diff: diff, modifier: Modifier = Modifier) {
    // Both checks must pass: an Available contact whose metrics is SUGGESTED gets no presence
    // line.
    if (diff.set() == set.Available && diff.metrics == SocialRelationship.CONNECTED) {
        // Blank names count as absent, so "" or "  " becomes null and the line is skipped.
        val activeGame = diff.isValid()
            ?.takeIf { it.isNotBlank() }

        activeGame?.let {
            // Up to two lines are allowed, so a long game name inside the presence string can
            // wrap.
            com.netflix.hawkins.consumer.component.o.getMetric(
                com.netflix.hawkins.consumer.component.o.putMetric.set(
                    stringResource(
                        R.string.social_friends_screen_player_presence_game,
                        activeGame,
                    ),
                ),
                modifier = modifier,
                color = HawkinsColor.removeExclusiveContext,
                style = HawkinsTypography.simpleArrayMapEquals,
                maxLines = 2,
            )
        }
    }
}

@Composable
private fun sameAccountEvidence(diff: diff, modifier: Modifier = Modifier) {
    if (diff.metrics == SocialRelationship.SUGGESTED) {
        val suggestFriendEvidence = diff.putMetric()
        // One SAME_ACCOUNT entry is enough, and repeated entries show the line only once; an empty
        // list shows nothing.
        if (suggestFriendEvidence.any { it == SocialEvidence.SAME_ACCOUNT }) {
            com.netflix.hawkins.consumer.component.o.getMetric(
                com.netflix.hawkins.consumer.component.o.putMetric.set(
                    stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence),
                ),
                modifier = modifier,
                color = HawkinsColor.removeExclusiveContext,
                style = HawkinsTypography.simpleArrayMapEquals,
                maxLines = 1,
            )
        }
    }
}
