/*
 * Stateless pieces of the game detail page: a billboard head, the play and info buttons, a
 * synopsis, play modes, a scrolling media row and a footer. Each composable is fed plain strings,
 * lists and callbacks. Images come through NetworkImage and are cropped to fixed ratios. None of
 * the pieces hold state, so the caller decides their order, their content and what clicks do.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.imageloader.NetworkImage

/** The page's head: the game's artwork, its title and subtitles, and its short description. */
@Composable
fun GameMotionBillboard(
    gameTitle: String,
    gameSubtitle: String,
    gameLogoUrl: String,
    titleSubtitle: String,
    contentDescription: String,
    gameDescription: String,
    showMotion: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        NetworkImage.Image(
            imageUrl = gameLogoUrl,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxWidth().aspectRatio(if (showMotion) 16f / 9f else 2f),
            contentScale = ContentScale.Crop,
        )
        Text(gameTitle, style = MaterialTheme.typography.headlineSmall)
        Text(gameSubtitle, style = MaterialTheme.typography.bodyMedium)
        Text(titleSubtitle, style = MaterialTheme.typography.bodySmall)
        Text(gameDescription, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The page's two actions: the primary one (play) and the secondary one (more about the game). */
@Composable
fun CallToActions(
    isEnabled: Boolean = true,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The weighted play button takes the width the info button leaves. isEnabled turns both
        // buttons off together, and each shows only an icon, with no text label.
        Button(onClick = onPrimaryAction, enabled = isEnabled, modifier = Modifier.weight(1f)) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null)
        }
        OutlinedButton(onClick = onSecondaryAction, enabled = isEnabled) {
            Icon(Icons.Filled.Info, contentDescription = null)
        }
    }
}

/** The game's synopsis under an optional heading. */
@Composable
fun Synopsis(label: String = "", synopsis: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The default empty label draws no heading, so only the synopsis shows.
        if (label.isNotEmpty()) {
            Text(label, style = MaterialTheme.typography.titleSmall)
        }
        Text(synopsis, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The game's play modes in a row; nothing when there are none. */
@Composable
fun Modes(modeList: List<String>?) {
    // Null and empty lists both return before the row, so no padding is left behind.
    if (modeList.isNullOrEmpty()) return
    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        modeList.forEach { Text(it, style = MaterialTheme.typography.labelMedium) }
    }
}

/** The game's screenshots and videos' stills, side by side and scrolling. */
@Composable
fun MediaCarousel(mediaCarouselList: List<String>) {
    LazyRow(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each still is 160dp tall at 16:9, so about 284dp wide. The lazy row composes only the
        // stills in view as the user scrolls.
        items(mediaCarouselList) { url ->
            NetworkImage.Image(
                imageUrl = url,
                contentDescription = null,
                modifier = Modifier.height(160.dp).aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** The page's foot: its links, then each group of details under its heading. */
@Composable
fun Footer(footerLinks: List<String>, footerLinkMap: Map<String, List<String>>) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        footerLinks.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        // The links come first, then each heading followed by its entries, in the order the map
        // iterates.
        footerLinkMap.forEach { (heading, entries) ->
            Text(heading, style = MaterialTheme.typography.titleSmall)
            entries.forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}
