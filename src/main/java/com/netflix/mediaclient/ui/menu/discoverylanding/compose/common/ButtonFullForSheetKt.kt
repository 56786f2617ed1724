/*
 * Draws a full-width, clickable card with an icon and a label of up to three lines, colored from
 * theme tokens, and adds preview composables for it. ButtonFullForSheet takes a theme that
 * defaults to LocalTheme.current. It passes that theme to the ripple, the card color, the icon and
 * the text, so all of them resolve against the same theme. Every preview goes through
 * ButtonFullForSheetPreview, which puts the button on the background surface color.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import app.theme.ColorResolver
import app.theme.LocalTheme
import iconography.IconSize
import iconography.TokenIcon
import textcomponent.ThemedText
import typography.TextStyleSpec

@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    onClick: () -> Unit = {}
) {
    // The provider has to wrap the Card so that the Card's click ripple reads this
    // LocalRippleTheme. The ripple tint comes from RippleTint in the given theme, not the ambient
    // one.
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme(theme, Token.Color.RippleTint)) {
        // The caller's modifier comes first in the chain, and fillMaxWidth and the Button
        // semantics role are added after it.
        Card(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .semantics { role = Role.Button },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = ColorResolver.resolveColor(theme, Token.Color.CardSurface),
            )
        ) {
            // The row has 4dp of vertical padding and the label adds 8dp of its own, so the label
            // sits 12dp from the card's top and bottom edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon and the text share this one token, so their colors always match.
                val iconColor = Token.Color.CardForeground
                // The description is null because the label next to the icon already carries the
                // meaning.
                TokenIcon(
                    icon = icon,
                    contentDescription = null,
                    theme = theme,
                    size = IconSize.Standard,
                    colorToken = iconColor
                )
                // This 8dp spacer plus the label's 8dp start padding puts 16dp between the icon
                // and the text.
                Spacer(modifier = Modifier.width(8.dp))
                ThemedText(
                    text = text,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterVertically),
                    color = iconColor,
                    theme = theme,
                    textStyle = TextStyleSpec.Label,
                    maxLines = 3
                )
            }
        }
    }
}

private val sampleText: String = ElevationTokens.decode("")
private val longSampleText: String = ElevationTokens.decode("")

@Preview
@Composable
fun ButtonFullForSheetDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, sampleText)
}

@Preview
@Composable
fun ButtonFullForSheetLightPreview() {
    ButtonFullForSheetPreview(Theme.Light, sampleText)
}

@Preview
@Composable
fun ButtonFullForSheetLongTextDarkPreview() {
    ButtonFullForSheetPreview(Theme.Dark, longSampleText)
}

/**
 * The background Box lets the card's surface color show against the screen surface in previews.
 */
@Composable
fun ButtonFullForSheetPreview(
    theme: Theme,
    text: String,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.background(ColorResolver.resolveColor(theme, Token.Color.BackgroundSurface))) {
        ButtonFullForSheet(text, HawkinsIcon.PreviewIcon, theme = theme)
    }
}

// Ripple tinted with the token color at full opacity; focused and pressed states use the color's own alpha.
fun rippleTheme(theme: Theme, color: Token.Color): RippleTheme {
    // The tint is resolved once, when rippleTheme is called, and the returned object keeps it. It
    // is not resolved again on recomposition.
    return object : RippleTheme {
        private val tintColor: Color = ColorResolver.resolveColor(theme, color)

        @Composable
        override fun defaultColor(): Color = tintColor.copy(alpha = 1.0f)

        @Composable
        override fun rippleAlpha(): RippleAlpha {
            val alpha = tintColor.alpha
            // The arguments are dragged, focused, hovered and pressed alpha, in that order.
            // Dragged stays at 0.16 and hovered at 0.08. For example, a tint alpha of 0.12 gives
            // 0.12 for both focused and pressed.
            return RippleAlpha(0.16f, alpha, 0.08f, alpha)
        }
    }
}
