/*
 * Small drawing pieces shared by composed screens: a dot and a ring drawn on a canvas, a handle
 * label behind a person icon, and a letter avatar whose tile size comes from PlayerAvatarSize.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A filled dot, moved by the given pixels. */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, xTranslation: Float = 0f, yTranslation: Float = 0f) {
    // The translation is applied in the graphics layer, so the dot is drawn shifted while its
    // layout bounds and the space it takes stay put.
    Canvas(modifier.graphicsLayer { translationX = xTranslation; translationY = yTranslation }) {
        drawCircle(color)
    }
}

/** A circle outline [width] wide. */
@Composable
fun Ring(color: Color, width: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val stroke = width.toPx()
        // The stroke is centered on the path, so the radius loses half the stroke on each side to
        // keep the outline inside the canvas. For example, a 48px canvas with a 4px stroke gives
        // radius 22, with the outer edge at 24.
        drawCircle(color, radius = (size.minDimension - stroke) / 2, style = Stroke(stroke))
    }
}

/** A player's game handle behind a person icon. */
@Composable
fun HandleWithIcon(handle: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Person, contentDescription = null, modifier = Modifier.size(16.dp))
        Text(handle, maxLines = 1)
    }
}

enum class PlayerAvatarSize(val initialSize: Dp) { Small(32.dp), Big(64.dp) }

/** A player's avatar: the first letter of the profile name on a tile. */
@Composable
fun PlayerAvatar(playerId: String?, profileName: String, modifier: Modifier = Modifier, size: PlayerAvatarSize = PlayerAvatarSize.Small) {
    Box(
        modifier.size(size.initialSize).background(Color.DarkGray, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Only the first character is shown, upper-cased; an empty profile name leaves the tile
        // blank.
        Text(profileName.take(1).uppercase(), color = Color.White)
    }
}
