/*
 * Places a tooltip in a Compose overlay by rebuilding a box with the anchor view's position and
 * size, relative to the window's content view, so HawkinsTooltipPopup can place itself against
 * that box. The close button and a dismiss request call the same callback. visible is fixed at
 * true, so hiding the tooltip is left to that callback or to removeTooltip.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.nfgsdk.R

/**
 * Shows a tooltip over [anchorView] in the overlay, with a close button that calls
 * [onCloseButtonClicked]; it replaces what the overlay shows.
 */
fun ComposeViewOverlayManager.showTooltip(
    anchorView: View,
    style: HawkinsTooltip.Style,
    onCloseButtonClicked: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Positions are read once, when showTooltip is called; if the anchor later moves or resizes,
    // the tooltip stays where it was placed.
    val anchor = IntArray(2).also { anchorView.getLocationInWindow(it) }
    // Subtracting the content view's window position makes the offset relative to it; for example,
    // an anchor at (100, 300) with content at (0, 80) gives (100, 220). Without a content view,
    // origin stays at (0, 0).
    val origin = IntArray(2).also { anchorView.rootView.findViewById<View>(android.R.id.content)?.getLocationInWindow(it) }
    show(true, {}) {
        val density = LocalDensity.current
        Box(
            Modifier
                .offset { IntOffset(anchor[0] - origin[0], anchor[1] - origin[1]) }
                .size(with(density) { anchorView.width.toDp() }, with(density) { anchorView.height.toDp() }),
        ) {
            HawkinsTooltipPopup(visible = true, style = style, onDismissRequest = onCloseButtonClicked) {
                Row {
                    Box { content() }
                    IconButton(onClick = onCloseButtonClicked) {
                        Icon(painterResource(R.drawable.ic_hawkins_x_small), stringResource(R.string.label_cancel))
                    }
                }
            }
        }
    }
}

/** Takes the tooltip (and anything else the overlay shows) away. */
fun ComposeViewOverlayManager.removeTooltip() = remove()
