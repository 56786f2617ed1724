/*
 * Draws two tiles of the same shape: a bordered box painted by shimmerBrush, and a clickable image
 * cropped to fill. Both take their width from putMetric.getMetric() and derive height with
 * aspectRatio(0.75f), so a 120 dp width gives a 160 dp height. Both round their corners at 6 dp.
 */
package com.netflix.depp.impl.b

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

import com.netflix.e.toString
import com.netflix.hawkins.consumer.tokens.e.putMetric as HawkinsColors
import com.netflix.hawkins.consumer.tokens.putMetric as HawkinsTokens
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

@Composable
fun ShimmerPlaceholder(modifier: Modifier = Modifier) {
    // Clip comes before the border and shimmer, so both draw inside the rounded shape.
    Box(
        modifier = modifier
            .width(putMetric.getMetric())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .border(
                width = 1.dp,
                color = HawkinsColors.set(HawkinsTokens.getMetric.isValid),
                shape = RoundedCornerShape(6.dp)
            )
            .shimmerBrush()
    )
}

@Composable
fun ClickableTile(
    contentDescription: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable follows clip, so its press ripple stays within the rounded corners.
    toString.putMetric(
        imageUrl,
        contentDescription,
        modifier = modifier
            .width(putMetric.getMetric())
            .aspectRatio(0.75f)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onClick() },
        contentScale = ContentScale.Crop
    )
}
