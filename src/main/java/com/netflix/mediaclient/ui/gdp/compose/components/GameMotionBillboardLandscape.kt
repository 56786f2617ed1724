/*
 * Lays out a landscape game billboard: a ConstraintLayout that fills the width holds a back-icon
 * button, a wide artwork image darkened by two gradient overlays, and an info column on top of it.
 * The info column stacks a row with square box art beside metadata, an optional tagline, optional
 * extra text and a rating icon with subtitle, then the call-to-action buttons, synopsis and modes.
 * Strings and flags come straight from the parameters. The only derived value is the rating icon
 * resource, remembered per content advisory. The three click callbacks are passed on to the button
 * and to CallToActions unchanged.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * A null text parameter hides its piece of the UI. tagline is also hidden when blank, while
 * extraText still shows when empty. A null subtitle hides both the subtitle and the rating icon.
 * isEnabled reaches only CallToActions.
 */
@Composable
fun GameMotionBillboardLandscape(
    title: String,
    boxArt: String,
    metadata: String,
    tagline: String?,
    extraText: String?,
    isEnabled: Boolean,
    contentAdvisory: ContentAdvisory,
    subtitle: String?,
    onButtonClick: () -> Unit,
    onPlayClick: () -> Unit,
    onInfoClick: () -> Unit,
    synopsis: String,
    synopsisLabel: String,
    modes: List<String>?,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier =
            modifier.fillMaxWidth(),
    ) {
        // Creates one reference per constrained child, and each is attached through constrainAs to
        // exactly one composable below.
        val (button, artwork, info) = createRefs()
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            onClick = onButtonClick,
            icon = HawkinsIcon.Back,
            text = null,
            modifier = Modifier.constrainAs(button) {
            }
        )

        // zIndex(-1f) draws the artwork before the button and the info column, so they paint over
        // the darkened image. The artwork takes 60% of the layout width.
        StrataImage(
            data = title,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth(0.6f)
                    .constrainAs(artwork) {
                    }
                    .zIndex(-1f)
                    .drawWithCache {
                        // With the default start and end, both gradients run diagonally from the
                        // top-left to the bottom-right corner of the drawn area. Multiplying black
                        // at alpha a keeps (1 − a) of each pixel. This brush keeps 65.1% up to the
                        // midpoint and then fades: at the 0.75 point alpha is about 0.17, keeping
                        // about 83%, and the far corner is left untouched.
                        val color: Brush = Brush.linearGradient(
                            Pair(
                                0.50f,
                                Color(red = 0f, green = 0f, blue = 0f, alpha = 0.349f)
                            ),
                            Pair(
                                1.00f,
                                Color(red = 0f, green = 0f, blue = 0f, alpha = 0f)
                            )
                        )
                        // Alpha 0.51 at the start keeps 49%. Alpha 0 from the 0.43 stop onward
                        // keeps 100% of the rest of the artwork. Together with the first brush, the
                        // start corner keeps about 0.65 × 0.49 ≈ 32%.
                        val color02: Brush = Brush.linearGradient(
                            Pair(
                                0.0f,
                                Color(red = 0f, green = 0f, blue = 0f, alpha = 0.51f)
                            ),
                            Pair(
                                0.43f,
                                Color(red = 0f, green = 0f, blue = 0f, alpha = 0f)
                            )
                        )

                        // drawWithCache builds both brushes once and reuses them until the size or
                        // the state it reads changes. MultiplyBrushDraw then draws the image and
                        // multiplies each brush over it in turn.
                        onDrawWithContent(MultiplyBrushDraw(color, color02))
                    },
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        Column(
            modifier =
                Modifier
                    .fillMaxWidth(0.7f)
                    .padding(horizontal = 0.dp, vertical = 12.dp)
                    .constrainAs(info) {
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Cover art
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A fixed 96dp square with 16dp rounded corners. The sibling column uses the same
                // 96dp height, so its centred text lines up against the art.
                StrataImage(
                    data = boxArt,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(96.dp)
                            .aspectRatio(1.0f)
                            .clip(shape = RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )

                // Title and metadata
                Column(
                    modifier =
                        Modifier
                            .padding(start = 12.dp)
                            .height(height = 96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {

                    // Metadata is always shown, with no null or blank check.
                    HawkinsText(
                        text = metadata,
                        color = HawkinsTheme.colors.textOnImagePrimary,
                        style = HawkinsTextStyle.Link.Small
                    )

                    // Shown only when tagline is non-null and not blank. The check smart-casts it
                    // to a non-null String for the text argument.
                    if (!tagline.isNullOrBlank()) {
                        HawkinsText(
                            text = tagline,
                            color = HawkinsTheme.colors.textOnImagePrimary,
                            style = HawkinsTextStyle.Body.Small,
                            textAlign = TextAlign.Center
                        )
                    }

                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only null hides this text. An empty string still renders and adds a 12dp
                        // gap before the rating group.
                        if (extraText != null) {
                            HawkinsText(
                                text = extraText,
                                color = HawkinsTheme.colors.readableTextColorOnBackgroundSecondary,
                                style = HawkinsTextStyle.Category.Medium
                            )
                            Spacer(Modifier.size(12.dp))
                        }

                        val context = LocalContext.current
                        // Recomputed only when contentAdvisory changes by equality. The result may
                        // be null, in which case no icon is drawn.
                        val ratingIcon = remember(contentAdvisory) {
                            ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard).getRatingIconResource(context, contentAdvisory, true)
                        }

                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The subtitle gates the whole group: with a null subtitle no rating
                            // icon appears, even if one was resolved.
                            if (subtitle != null) {
                                if (ratingIcon != null) {
                                    Image(
                                        painter =
                                            painterResource(
                                                id = ratingIcon
                                            ),
                                        contentDescription = "",
                                        modifier =
                                            Modifier
                                                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                                    )
                                }
                                // softWrap false with Visible overflow keeps the subtitle on one
                                // line and lets long text draw past the row instead of being cut.
                                HawkinsText(
                                    text = subtitle,
                                    color = HawkinsTheme.colors.textOnImagePrimary,
                                    style = HawkinsTextStyle.Body.Small,
                                    overflow = TextOverflow.Visible,
                                    softWrap = false
                                )
                                Spacer(Modifier.height(height = 16.dp))
                            }
                        }
                    }
                }
            }

            // Width is 70% of the info column, which is itself 70% of the layout, so the buttons
            // span about 49% of the billboard width.
            CallToActions(
                isEnabled,
                onPlayClick,
                onInfoClick,
                Modifier
                    .fillMaxWidth(0.7f)
            )

            // Synopsis and modes follow the buttons. modes is passed through even when it is null.
            Synopsis(synopsisLabel, synopsis)

            Modes(modes)
        }
    }
}
