/*
 * Draws a square-image game card in Compose, and a shimmering skeleton of the same card. getMetric
 * places the image, the title built by gameTitle, and an optional genre in a ConstraintLayout, and
 * an invisible three-line text fixes the card's height. putMetric repeats the same width, clip and
 * square image area, but fills them with shimmer boxes instead of content. Both use the shared
 * shapes declared at the top, so the skeleton and the card line up.
 */
@file:JvmName("getMetric")

package com.netflix.depp.impl.b

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.netflix.e.toString
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.getClockTicksPerSecond
import com.netflix.nfgsdk.R

/**
 * The outer clip of both cards has 16.dp top corners and 6.dp bottom corners, so the text area
 * ends with tighter corners than the image.
 */
private val imageShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomEnd = 6.dp,
    bottomStart = 6.dp,
)
/**
 * The JVM getter is named "set", so Java callers reach this shape through that name and not
 * through getCardShape.
 */
@get:JvmName("set")
val cardShape = RoundedCornerShape(16.dp)
/**
 * This shape is used only for the skeleton's text placeholder box.
 */
private val borderShape = RoundedCornerShape(6.dp)

@Composable
@JvmName("CompositeMetrics")
fun gameTitle(subTitle: String?, title: String): String {
    return if (subTitle == null) {
        title
    } else {
        androidx.compose.ui.res.stringResource(
            R.string.game_title_with_sub_game,
            title,
            subTitle,
        )
    }
}

@Composable
fun getMetric(
    title: String,
    subTitle: String?,
    imageUrl: String?,
    genre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable, so the click area and its ripple follow imageShape and the
    // fixed width.
    ConstraintLayout(
        modifier = modifier
            .clip(imageShape)
            .width(com.netflix.depp.impl.b.putMetric.getMetric())
            .clickable { onClick() },
    ) {
        // genreRef is created even when genre is null; it is then never constrained.
        val (imageRef, spacerRef, titleRef, genreRef) = createRefs()

        // The image is made square by aspectRatio(1f) and filled by ContentScale.Crop, so its
        // height always equals the card width. The placeholder is shown in place of the image
        // while it is missing.
        toString.putMetric(
            uri = imageUrl,
            contentDescription = null,
            modifier = getClockTicksPerSecond.diff(
                Modifier
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .aspectRatio(1f)
                    .clip(cardShape)
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                        shape = cardShape,
                    ),
                "game_card_image",
            ),
            placeholder = com.netflix.depp.impl.b.diff.getMetric.getMetric(),
            contentScale = ContentScale.Crop,
        )

        // Empty three-line text that keeps the card height the same whatever the title and genre take
        com.netflix.hawkins.consumer.component.o.getMetric.putMetric(
            text = "",
            modifier = Modifier.constrainAs(spacerRef) {
                // Both this spacer and the title hang 5.dp below the image, so they overlap. The
                // card's height comes from the spacer's three lines, and the title's two lines
                // never exceed it.
                top.linkTo(imageRef.bottom, margin = 5.dp)
                start.linkTo(parent.start)
            },
            textStyle = com.netflix.hawkins.consumer.tokens.putMetric.set.checkNotNull,
            minLines = 3,
            maxLines = 3,
        )

        com.netflix.hawkins.consumer.component.o.getMetric.putMetric(
            text = gameTitle(subTitle = subTitle, title = title),
            modifier = getClockTicksPerSecond.diff(
                Modifier.constrainAs(titleRef) {
                    top.linkTo(imageRef.bottom, margin = 5.dp)
                    // A bias of 0f pins the title to the start edge when it is narrower than the
                    // card.
                    linkTo(start = parent.start, end = parent.end, bias = 0f)
                },
                "game_card_title",
            ),
            textStyle = com.netflix.hawkins.consumer.tokens.putMetric.set.checkNotNull,
            fontSize = 15.sp,
            textOverflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )

        // When genre is null, nothing is drawn here and the spacer alone sets the height under the
        // image.
        genre?.let {
            com.netflix.hawkins.consumer.component.o.getMetric.set(
                text = genre,
                color = com.netflix.hawkins.consumer.tokens.e.putMetric.set(
                    com.netflix.hawkins.consumer.tokens.putMetric.getMetric.removeExclusiveContext,
                ),
                modifier = getClockTicksPerSecond.diff(
                    Modifier.constrainAs(genreRef) {
                        linkTo(start = parent.start, end = parent.end, bias = 0f)
                        // The genre is linked to both the title's bottom and the parent's bottom
                        // with bias 0f. This keeps it 2.dp under the title and does not center it
                        // in the leftover space.
                        linkTo(top = titleRef.bottom, bottom = parent.bottom, topMargin = 2.dp, bias = 0f)
                    },
                    "game_card_genre",
                ),
                textStyle = com.netflix.hawkins.consumer.tokens.putMetric.set.simpleArrayMapEquals,
                textOverflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

/**
 * Shimmer skeleton for the card above. The caller's modifier goes to the Column; the outer Box has
 * none.
 */
@Composable
fun putMetric(
    modifier: Modifier = Modifier,
) {
    Box {
        Column(
            modifier = modifier.clip(imageShape).width(com.netflix.depp.impl.b.putMetric.getMetric()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This box mirrors the card image: it is square, clipped and bordered with cardShape.
            // Its border color comes from the isValid token and not from a color resource.
            Box(
                modifier = getClockTicksPerSecond.diff(
                    Modifier
                        .aspectRatio(1f)
                        .clip(cardShape)
                        .border(
                            width = 1.dp,
                            color = com.netflix.hawkins.consumer.tokens.e.putMetric.set(
                                com.netflix.hawkins.consumer.tokens.putMetric.getMetric.isValid,
                            ),
                            shape = cardShape,
                        ),
                    "game_card_image",
                ).shimmerBrush(),
            )

            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clip(borderShape)
                    .border(
                        width = 1.dp,
                        color = com.netflix.hawkins.consumer.tokens.e.putMetric.set(
                            com.netflix.hawkins.consumer.tokens.putMetric.getMetric.isValid,
                        ),
                        shape = borderShape,
                    )
                    .shimmerBrush(),
            ) {
                com.netflix.hawkins.consumer.component.o.getMetric.putMetric(
                    text = "\n\n",
                    modifier = Modifier
                        .fillMaxWidth(),
                    textStyle = com.netflix.hawkins.consumer.tokens.putMetric.set.checkNotNull,
                    minLines = 1,
                    maxLines = 2,
                )
            }
        }
    }
}
