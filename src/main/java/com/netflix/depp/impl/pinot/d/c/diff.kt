/*
 * Draws a headline section above caller-supplied content and picks its layout from the device
 * orientation. DiffContent reads the current configuration and calls either PortraitHeadline or
 * LandscapeHeadline, then emits content below it in one full-width column. Each of those two takes
 * the headline from data.diff.detail and looks up the headline item for its own orientation. It
 * draws Backdrop behind HeadlineView only when that item has hasImage set to true. HeadlineView
 * stacks an optional title row over an optional subtitle. Nothing is kept between recompositions:
 * each pass reads data and LocalConfiguration again.
 */
package com.netflix.depp.impl.pinot.d.c

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.Metric
import com.netflix.depp.api.Style
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.Text
import com.netflix.hawkins.consumer.tokens.BackdropColor
import com.netflix.hawkins.consumer.tokens.SubtitleColor
import com.netflix.hawkins.consumer.tokens.SubtitleStyle
import com.netflix.hawkins.consumer.tokens.TitleStyle
import com.netflix.hawkins.consumer.tokens.toColor
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.Detail
import com.netflix.nfgsdk.internal.graphql.data.fragment.Headline
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

// Sample section data with an image in both orientations.
private val previewData = Detail(
    "PinotMultiHeadlineSectionTreatment",
    null,
    Headline(
        "1",
        "A tail of cat",
        "A dog will flatter you, but you have to flatter the cat.",
        listOf(
            Headline.Item(Orientation.PORTRAIT, true),
            Headline.Item(Orientation.LANDSCAPE, true),
        ),
        Headline.Image(Headline.Source("url")),
    ),
    null,
)

/**
 * Paints a solid backdrop colour over the whole section, then lays the home-content background
 * image across its top edge.
 */
@Composable
private fun BoxScope.Backdrop() {
    // matchParentSize sizes this box to the parent Box after the other children are measured, so
    // the backdrop never changes the section's size.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(
                color = BackdropColor.toColor(),
            ),
    )

    // FillWidth scales the drawable to the full width. heightIn caps it at 76 dp, so on tall
    // sections only the top strip shows the image.
    Image(
        painter = painterResource(
            id = R.drawable.discovery_home_content_background,
        ),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .align(
                alignment = Alignment.TopStart,
            )
            .heightIn(
                max = 76.dp,
            )
            .fillMaxWidth(),
    )
}

/**
 * Shows a Headline as a column. Each of its two parts is emitted only when its text is non-null.
 */
@Composable
private fun HeadlineView(
    headline: Headline,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // A null title drops the whole row, including the controller icon, so the subtitle moves
        // up to the top of the column.
        headline.title?.also { title ->
            Row(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 12.dp,
                        end = 12.dp,
                        bottom = 4.dp,
                    ),
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.game_controller_small,
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .align(
                            alignment = Alignment.CenterVertically,
                        ),
                )

                Text(
                    text = title,
                    style = TitleStyle,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                        )
                        .fillMaxWidth()
                        .align(
                            alignment = Alignment.CenterVertically,
                        ),
                )
            }
        }

        // The subtitle has no top padding because the title row already ends with 4 dp of bottom
        // padding.
        headline.subtitle?.also { subtitle ->
            Text(
                text = subtitle,
                color = SubtitleColor,
                style = SubtitleStyle,
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        bottom = 12.dp,
                        top = 0.dp,
                    )
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Emits nothing when data.diff.detail or its headline is null, so content then sits directly at
 * the top of the column.
 */
@Composable
private fun PortraitHeadline(data: ServerElementSectionData) {
    val headline = data.diff.detail?.headline
    // find returns the first item whose orientation matches. Null entries, a null list, or no
    // match all give null.
    val portrait = headline?.items?.find {
        it?.orientation == Orientation.PORTRAIT
    }
    if (headline != null) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The comparison with true treats a missing item or a null flag the same as false, so
            // no backdrop is drawn in those cases.
            if (portrait?.hasImage == true) {
                Backdrop()
            }
            // The width is taken from the screen rather than the parent, so on a 360 dp wide
            // screen the headline is 360 dp even inside a narrower parent. The test tag adds the
            // metric after the fixed prefix.
            HeadlineView(
                headline = headline,
                modifier = TestTags.testTag(
                    modifier = Modifier.width(
                        width = LocalConfiguration.current.screenWidthDp.dp,
                    ),
                    tag = "PinotMultiHeadlineSectionTreatment_s:${data.metric}",
                ),
            )
        }
    }
}

/**
 * Same as PortraitHeadline, except that the backdrop depends on the item whose orientation is
 * LANDSCAPE.
 */
@Composable
private fun LandscapeHeadline(data: ServerElementSectionData) {
    val headline = data.diff.detail?.headline
    val landscape = headline?.items?.find {
        it?.orientation == Orientation.LANDSCAPE
    }
    if (headline != null) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (landscape?.hasImage == true) {
                Backdrop()
            }
            HeadlineView(
                headline = headline,
                modifier = TestTags.testTag(
                    modifier = Modifier.width(
                        width = LocalConfiguration.current.screenWidthDp.dp,
                    ),
                    tag = "PinotMultiHeadlineSectionTreatment_s:${data.metric}",
                ),
            )
        }
    }
}

@Composable
internal fun DiffContent(
    metric: Metric,
    style: Style,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The configuration is read during composition, so a rotation recomposes this function and
    // switches branches.
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation ==
        Configuration.ORIENTATION_PORTRAIT

    // Any orientation value other than portrait, including undefined, takes the landscape branch.
    if (isPortrait) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            PortraitHeadline(
                data = data,
            )

            // Caller content always comes after the headline, whether or not a headline was drawn.
            content()
        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            LandscapeHeadline(
                data = data,
            )

            content()
        }
    }
}
