/*
 * Two tiles share one footprint: a clickable network image cropped to fill the tile, and a
 * bordered shimmering box. Both take their width from TileWidthProvider.width(), apply a 0.75
 * aspect ratio and clip to 6dp rounded corners, so one can replace the other without resizing. For
 * example, a 120dp width gives a 160dp height.
 */
package app.ui.skeleton

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.ColorResolver
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.NetworkImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

object PlaceholderComponents {

    @Composable
    fun ImageTile(
        contentDescription: String,
        imageUrl: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The aspect ratio comes after the width, so height is width divided by 0.75. The clip
        // comes before clickable, so the click indication stays inside the rounded corners.
        NetworkImage.Image(
            imageUrl,
            contentDescription,
            modifier
                .width(TileWidthProvider.width())
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
        // The border uses the same 6dp shape as the clip, so the outline follows the rounded
        // corners. The shimmer is added last, on the clipped and bordered box.
        Box(
            modifier =
                modifier
                    .width(TileWidthProvider.width())
                    .aspectRatio(0.75f)
                    .clip(RoundedCornerShape(6.dp))
                    .border(
                        1.dp,
                        ColorResolver.resolveColor(Token.Color.BorderSubtle),
                        RoundedCornerShape(6.dp),
                    ).shimmerBrush(),
        )
    }
}
