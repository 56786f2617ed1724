/*
 * TileCard stacks an image, a title and an optional sublabel in a ConstraintLayout, and the whole
 * card is one click target. TileSkeleton draws three shimmering blocks whose sizes follow that
 * card layout. The corner shapes are held once on the object and shared by both composables.
 */
package app.ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.ColorResolver
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.NetworkImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

object TileComponents {

    @Composable
    fun TileCard(
        title: String,
        sublabel: String?,
        imageUrl: String?,
        contentDescription: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The clip comes before clickable, so the click indication follows shapeTop: 16dp corners
        // at the top and 6dp at the bottom.
        val cardModifier =
            modifier
                .clip(shapeTop)
                .width(TileWidthProvider.width())
                .clickable(onClick = onClick)
        ConstraintLayout(modifier = cardModifier) {
            // All three refs are created even when sublabel is null. In that case the third ref is
            // never constrained and nothing uses it.
            val (image, titleText, sublabelText) = createRefs()
            NetworkImage.Image(imageUrl, contentDescription, Modifier.constrainAs(image) { top.linkTo(parent.top) })
            BasicText(text = title, modifier = Modifier.constrainAs(titleText) { top.linkTo(image.bottom) })
            // A null sublabel composes nothing, so the card ends at the bottom of the title.
            sublabel?.let { BasicText(text = it, modifier = Modifier.constrainAs(sublabelText) { top.linkTo(titleText.bottom) }) }
        }
    }

    @Composable
    fun TileSkeleton(modifier: Modifier = Modifier) {
        // The incoming maximum width is read here. The caller's modifier goes on the Column, not
        // on this outer box.
        BoxWithConstraints {
            // An unbounded or non-positive max width falls back to 120dp. This happens, for
            // example, inside a horizontally scrolling row that passes infinite width. A finite
            // positive width is used as it is.
            val safeMaxWidth =
                if (maxWidth.value.isInfinite() || maxWidth.value <= 0f) 120.dp else maxWidth
            // The padding comes after the width, so the blocks get the width minus 12dp. At 120dp
            // that leaves 108dp. The shimmer is applied inside that padding.
            Column(
                modifier =
                    modifier
                        .width(safeMaxWidth)
                        .padding(6.dp)
                        .shimmerBrush(),
            ) {
                // This 90dp full-width block mirrors the card image.
                Spacer(
                    modifier =
                        Modifier
                            .height(90.dp)
                            .fillMaxWidth()
                            .background(
                                color = ColorResolver.resolveColor(Token.Color.Border.placeholder),
                                shape = shapeLarge,
                            ),
                )
                // The title bar is 85% of the inner width, for example 0.85 × 108dp = 91.8dp.
                Spacer(
                    modifier =
                        Modifier
                            .padding(top = 6.dp)
                            .fillMaxWidth(0.85f)
                            .height(18.dp)
                            .background(
                                color = ColorResolver.resolveColor(Token.Color.Border.placeholder),
                                shape = shapeSmall,
                            ),
                )
                // The sublabel bar is shorter at 60%, for example 64.8dp, and thinner at 14dp.
                Spacer(
                    modifier =
                        Modifier
                            .padding(top = 6.dp)
                            .fillMaxWidth(0.6f)
                            .height(14.dp)
                            .background(
                                color = ColorResolver.resolveColor(Token.Color.Border.placeholder),
                                shape = shapeSmall,
                            ),
                )
            }
        }
    }

    // Card shapes organized as static shapes
    val shapeLarge = RoundedCornerShape(16.dp)
    val shapeSmall = RoundedCornerShape(6.dp)
    /**
     * The corners are given in the order top-start, top-end, bottom-end, bottom-start, so only the
     * top corners use 16dp.
     */
    val shapeTop = RoundedCornerShape(16.dp, 16.dp, 6.dp, 6.dp)
}
