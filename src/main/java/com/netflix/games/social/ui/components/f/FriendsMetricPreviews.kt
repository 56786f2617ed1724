/*
 * Supplies Compose previews that call MetricComponents with a "Friends" label, an
 * EmptyUiEventHandler and a null argument, each taking a Theme through PreviewThemes. Private
 * helpers wrap a back-arrow Icon, a logo Image and a getMetric call reused inside
 * CompositeMetrics. The pager previews build a two-title list and a PagerState whose count lambda
 * returns 2, and differ only in the leading Boolean.
 */
package com.netflix.games.social.ui.components.f

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.nfgsdk.R

/**
 * The back-arrow helpers all take their accessibility label from one string resource, and the
 * AutoMirrored icon flips in right-to-left layouts.
 */
@Composable
private fun BackArrowIcon() = Icon(
    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
    contentDescription = stringResource(id = R.string.back_arrow_content_description)
)

@Composable
private fun BackArrowIconAlt() = Icon(
    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
    contentDescription = stringResource(id = R.string.back_arrow_content_description)
)

@Composable
private fun BackArrowIconSet() = Icon(
    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
    contentDescription = stringResource(id = R.string.back_arrow_content_description)
)

@Composable
private fun FriendsMetric() = MetricComponents.getMetric("Friends", EmptyUiEventHandler(), null, true)

/**
 * A null contentDescription marks the logo as decorative, and FillHeight scales it to the 31dp
 * height while keeping its aspect ratio.
 */
@Composable
private fun LogoImage() = Image(
    imageVector = ImageVector.vectorResource(R.drawable.ic_logo_netflix_games),
    contentDescription = null,
    modifier = Modifier.height(31.dp),
    contentScale = ContentScale.FillHeight,
)

@Composable
@Preview
private fun FriendsMetricPreview(@PreviewThemes theme: Theme) {
    // FriendsMetric is passed as the trailing content lambda, so the composite wraps the same
    // getMetric call that the next preview makes directly.
    MetricComponents.CompositeMetrics(true, {}, null) { FriendsMetric() }
}

@Composable
@Preview
private fun FriendsMetricThemePreview(@PreviewThemes theme: Theme) {
    MetricComponents.getMetric("Friends", EmptyUiEventHandler(), null, true)
}

@Composable
@Preview
private fun FriendsMetricWithHandler(@PreviewThemes theme: Theme) {
    // This matches the next preview except for the leading Boolean, so the pair shows both values.
    MetricComponents.getMetric(true, EmptyUiEventHandler(), null, "Friends"){}
}

@Composable
@Preview
private fun FriendsMetricWithHandlerSet(@PreviewThemes theme: Theme) {
    MetricComponents.getMetric(false, EmptyUiEventHandler(), null, "Friends"){}
}

@Composable
@Preview
private fun FriendsPagerPreview(@PreviewThemes theme: Theme) {
    val emptyUiEventHandler = EmptyUiEventHandler()
    val list = listOf("Friends List", "Friends List2")
    // A page count of 2 matches the two titles in list, and initialPage 0 opens on the first.
    val pageState = rememberPagerState(initialPage = 0) { 2 }
    MetricComponents.set(false, emptyUiEventHandler, pageState, list, null, "Friends"){}
}

@Composable
@Preview
private fun FriendsPagerPreviewValid(@PreviewThemes theme: Theme) {
    val emptyUiEventHandler = EmptyUiEventHandler()
    val list = listOf("Friends List", "Friends List2")
    val pageState = rememberPagerState(initialPage = 0) { 2 }
    // Only the first argument differs from FriendsPagerPreview.
    MetricComponents.set(true, emptyUiEventHandler, pageState, list, null, "Friends"){}
}
