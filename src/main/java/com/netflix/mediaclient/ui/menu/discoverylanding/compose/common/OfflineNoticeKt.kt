/*
 * Draws an offline notice in two layouts: a single centered row for landscape and a two-row column
 * for portrait. Each layout shows the offline icon, a title and a secondary sync message taken
 * from string resources. Both layouts mark the icon, title and message with shared test tags,
 * which initStrings fills in when this file's class is initialized. The preview functions place
 * each layout on a black background inside a full-screen cyan box, so the notice's bounds stand
 * out.
 */
@file:JvmName("OfflineNoticeKt")

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.setTestTag
import com.netflix.nfgsdk.R

import icon.Icon
import icon.StandardIconSize
import text.ThemedText
import typography.TextStyleSpec

@Composable
public fun OfflineNoticeLandscape(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and padding comes before fillMaxWidth, so a background
    // passed in, as in the preview, also covers the 16dp side and 4dp top and bottom padding.
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each child aligns to Top, which overrides the row's CenterVertically, so the icon, Title
        // text and Body text line up by their top edges even though their heights differ.
        Icon(
            hawkinsIcon = HawkinsIcon.Offline,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.Top)
                .setTestTag(iconTag),
            iconSize = StandardIconSize,
            hawkinsTint = Token.Color.ForegroundPrimary,
        )

        Spacer(
            modifier = Modifier.size(4.dp)
        )

        ThemedText(
            text = stringResource(R.string.g2g_discovery_youre_offline),
            modifier = Modifier
                .align(Alignment.Top)
                .setTestTag(offlineTitleTag),
            textSpec = TextStyleSpec.Title,
            color = Token.Color.ForegroundPrimary
        )

        // An 8dp gap sets the sync message apart from the title, twice the 4dp gap between the
        // icon and the title.
        Spacer(
            modifier = Modifier.size(8.dp)
        )

        ThemedText(
            text = stringResource(R.string.g2g_discovery_will_sync),
            modifier = Modifier
                .align(Alignment.Top)
                .setTestTag(syncMessageTag),
            textSpec = TextStyleSpec.Body,
            color = Token.Color.ForegroundSecondary
        )
    }
}

@Composable
public fun OfflineNoticeLandscapePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
    ) {
        OfflineNoticeLandscape(
            modifier = Modifier
                .background(Color.Black)
        )
    }
}

@Composable
public fun OfflineNoticePortrait(
    modifier: Modifier = Modifier,
) {
    // The vertical padding here is 32dp, against 4dp in landscape, because this layout stacks two
    // rows.
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp,
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // first row - offline icon + you are offline
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                hawkinsIcon = HawkinsIcon.Offline,
                contentDescription = "",
                modifier = Modifier.setTestTag(iconTag),
                iconSize = StandardIconSize,
                hawkinsTint = Token.Color.ForegroundPrimary,
            )

            Spacer(
                modifier = Modifier.size(4.dp)
            )

            ThemedText(
                text = stringResource(R.string.g2g_discovery_youre_offline),
                modifier = Modifier
                    .setTestTag(offlineTitleTag),
                textSpec = TextStyleSpec.Title,
                color = Token.Color.ForegroundPrimary
            )
        }

        // Only 4dp separates the title row from the message row, keeping the two rows visually
        // grouped.
        Spacer(
            modifier = Modifier.size(4.dp)
        )

        // second row - sync message
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // TextAlign.Center centers every wrapped line of a long message, not just the text
            // block that the row centers.
            ThemedText(
                text = stringResource(R.string.g2g_discovery_will_sync),
                modifier = Modifier.setTestTag(syncMessageTag),
                textSpec = TextStyleSpec.Body,
                color = Token.Color.ForegroundSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
public fun OfflineNoticePortraitPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        OfflineNoticePortrait(
            modifier = Modifier
                .background(Color.Black)
        )
    }
}

/**
 * All of these are lateinit, so reading one before initStrings has assigned it throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var landscapeTraceTag: String
internal lateinit var portraitTraceTag: String
internal lateinit var offlineTitleTag: String
internal lateinit var iconTag: String
internal lateinit var syncMessageTag: String
internal lateinit var portraitPreviewTraceTag: String
internal lateinit var landscapePreviewTraceTag: String

/**
 * Kotlin runs this initializer when the file's class is initialized, so the tags are assigned
 * before the composables in this same class read them. The stored value is just Unit.
 */
private val stringsInitialized = initStrings(false)
/**
 * Each call assigns all seven tags again. When reset is true, initStrings(false) runs first and
 * then the assignments below run a second time.
 */
fun initStrings(reset: Boolean) {
    if (reset) {
        initStrings(false)
    }
    landscapeTraceTag = ElevationTokens.decodeString("")
    portraitTraceTag = ElevationTokens.decodeString("")
    offlineTitleTag = ElevationTokens.decodeString("")
    iconTag = ElevationTokens.decodeString("")
    syncMessageTag = ElevationTokens.decodeString("")
    portraitPreviewTraceTag = ElevationTokens.decodeString("")
    landscapePreviewTraceTag = ElevationTokens.decodeString("")
}
