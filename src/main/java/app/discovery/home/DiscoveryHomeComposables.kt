/*
 * Draws the header of a home discovery section with Jetpack Compose, then places caller content
 * beneath it. renderSectionLayout picks one of two header composables by screen orientation. Each
 * header reads the standard treatment from the section's entity. It may paint a themed background
 * layer, and then shows the treatment's label and description. The background is drawn only when
 * the treatment's item list has a matching orientation entry with showGradient set to true. A null
 * status or treatment produces no header, but the caller's content still appears.
 */
package app.discovery.home

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import app.graphql.BetaEnumValue
import app.graphql5.ArtworkHolder
import app.graphql5.EntityFragment
import app.graphql5.GradientConfig
import app.graphql5.LinkUrl
import app.graphql5.SectionTreatments
import app.graphql5.SummaryData
import app.text.semantics.ThemedText
import app.text.style.TextStyleSpec
import app.theme.ColorResolver
import app.util.SectionRendererContract
import com.netflix.depp.api.FlagCallbackPair
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.ConditionalFragmentAdapter
import com.netflix.nfgsdk.R
import app.discovery.home.g_2
import unnamed._u6e8u6e6u6e4

@Composable
fun BoxScope.renderHomeBackground() {
    // matchParentSize sizes this fill to the enclosing Box after its other children are measured,
    // so the color layer follows the header's size without enlarging it.
    Box(modifier = Modifier.matchParentSize().background(ColorResolver.resolveColor(Token.Color.SurfaceBackground)))
    // The image is pinned to the top-left corner, spans the full width and is held to at most 76dp
    // tall, so it covers only the upper part of a taller header.
    Image(
        painter = painterResource(R.drawable.discovery_home_content_background),
        contentDescription = null,
        modifier = Modifier.align(Alignment.TopStart).heightIn(max = 76.dp).fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun renderServerSection(data: ServerElementSectionData) {
    // The entity must be an EntityFragment, or the cast throws; a null status or standardTreatment
    // skips the whole header.
    val sectionTreatments = (data.entity as EntityFragment).status?.standardTreatment
    if (sectionTreatments != null) {
        // Only the first item whose orientation is Background counts; a null list, null items or
        // no match leave this null, which means no background.
        val backgroundSummary =
            sectionTreatments.items?.firstOrNull { it?.orientation == BetaEnumValue.Background }
        Box(modifier = Modifier.fillMaxWidth()) {
            // Comparing with true treats a null showGradient the same as false.
            if (backgroundSummary?.showGradient == true) {
                renderHomeBackground()
            }
            // The width comes from the device screen width in dp, not from the parent's
            // constraints, and the section title is appended to the string given to tagged.
            renderTitleAndSubtitle(
                summary = sectionTreatments,
                modifier = ConditionalFragmentAdapter.tagged(
                    Modifier.width(LocalConfiguration.current.screenWidthDp.dp),
                    g_2.xFV("") + data.title
                )
            )
        }
    }
}

@Composable
fun renderOverlaySection(data: ServerElementSectionData) {
    // Follows the same flow as renderServerSection, except that the background is keyed on the
    // first Overlay entry instead of Background.
    val sectionTreatments = (data.entity as EntityFragment).status?.standardTreatment
    if (sectionTreatments != null) {
        val backgroundSummary =
            sectionTreatments.items?.firstOrNull { it?.orientation == BetaEnumValue.Overlay }
        Box(modifier = Modifier.fillMaxWidth()) {
            if (backgroundSummary?.showGradient == true) {
                renderHomeBackground()
            }
            renderTitleAndSubtitle(
                summary = sectionTreatments,
                modifier = ConditionalFragmentAdapter.tagged(
                    Modifier.width(LocalConfiguration.current.screenWidthDp.dp),
                    g_2.xFV("") + data.title
                )
            )
        }
    }
}

@Composable
fun renderSectionLayout(
    controller: SectionRendererContract,
    flags: FlagCallbackPair,
    data: ServerElementSectionData,
    content: @Composable() () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any orientation value other than portrait, including landscape or undefined, takes the else
    // branch and gets the server-section header.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            renderOverlaySection(data = data)
            // In both branches the content goes directly below the header in the same top-aligned
            // column, and the caller's modifier applies to that column.
            content()
        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            renderServerSection(data = data)
            content()
        }
    }
}

/**
 * Shows the label row first and the description second, each left out when null; with both null
 * the column is empty.
 */
@Composable
fun renderTitleAndSubtitle(summary: SummaryData, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val label = summary.label
        if (label != null) {
            // The row's 4dp bottom padding and the description's 0dp top padding together give a
            // 4dp gap between label and description, with 12dp on the outer edges.
            Row(Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)) {
                Image(
                    painterResource(R.drawable.game_controller_small),
                    contentDescription = "",
                    Modifier.align(Alignment.CenterVertically)
                )
                // The 8dp start padding separates the text from the icon, and fillMaxWidth gives
                // the text the rest of the row's width.
                ThemedText(
                    label,
                    Modifier.padding(start = 8.dp).fillMaxWidth().align(Alignment.CenterVertically),
                    style = TextStyleSpec.Title,
                )
            }
        }
        val description = summary.description
        if (description != null) {
            // The description uses the body style in the secondary text color, so it sits visually
            // below the title-styled label.
            ThemedText(
                description,
                Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp).fillMaxWidth(),
                style = TextStyleSpec.Body,
                color = Token.Color.SecondaryText
            )
        }
    }
}

// Sample treatments with both the overlay and the background gradient enabled
private val sectionTreatments = SectionTreatments(
    title = g_2.xFV(""),
    tagline = null,
    standardTreatment = SummaryData(
        treatmentType = _u6e8u6e6u6e4.`_۟ۦۥ`(3584),
        label = g_2.xFV(""),
        description = g_2.xFV(""),
        items = listOf(
            GradientConfig(
                orientation = BetaEnumValue.Overlay,
                showGradient = true
            ),
            GradientConfig(
                orientation = BetaEnumValue.Background,
                showGradient = true
            ),
        ),
        artwork = ArtworkHolder(
            image = LinkUrl(
                url = g_2.xFV(_u6e8u6e6u6e4.`_۟ۦۥ`(8471))
            )
        )
    ),
    treatmentV2 = null,
)
