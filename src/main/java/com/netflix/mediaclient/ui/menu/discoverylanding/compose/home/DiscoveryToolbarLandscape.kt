/*
 * Draws a Material 3 top app bar for landscape layouts, with a profile icon in the navigation slot
 * and a logo image at the end of the actions slot. The logo URL comes from a StateFlow, so the bar
 * recomposes when it emits. Both inner composables get modifiers tagged through
 * ConditionalFragmentAdapter with strings from decodeString, which builds its shared key table on
 * first use.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LanguageEntry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.ConditionalFragmentAdapter
import kotlinx.coroutines.flow.StateFlow
import app.theme.ColorResolver

/**
 * Toolbar for landscape orientation.
 * Logo: 70dp wide x 30dp high, aligned to the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryToolbarLandscape(
    profileFlow: StateFlow<UserProfile?>,
    logoUrlFlow: StateFlow<String>,
    scrollBehavior: TopAppBarScrollBehavior,
    onIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection follows the lifecycle, so updates pause while the owner is below started.
    val logoUrl by logoUrlFlow.collectAsStateWithLifecycle()
    TopAppBar(
        title = {},
        modifier = modifier.padding(horizontal = 0.dp),
        navigationIcon = {
            ProfileIcon(
                profileFlow = profileFlow,
                onIconClick = { onIconClick() },
                modifier = ConditionalFragmentAdapter.tagged(Modifier, decodeString("")),
            )
        },
        actions = {
            Box(Modifier.fillMaxSize()) {
                // The Box fills the actions slot so CenterEnd places the logo at the far end.
                // Padding comes before size, so the 8 dp sits outside the 70 by 30 dp logo, for 86
                // dp of width in all.
                LanguageEntry(
                    contentDescription = "",
                    entry = logoUrl,
                    contentScale = ContentScale.Fit,
                    modifier = ConditionalFragmentAdapter.tagged(
                        Modifier
                            .padding(horizontal = 8.dp)
                            .align(Alignment.CenterEnd)
                            .size(width = 70.dp, height = 30.dp),
                        decodeString(""),
                    ),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ColorResolver.resolveColor(Token.Color.appBarSurface.value),
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Stays null until the first decodeString call fills it; later calls reuse it.
 */
@JvmField
var keyTable: CharArray? = null

/**
 * Decodes a string stored in encoded form by xor-ing each char with a lazily built key table.
 */
fun decodeString(encoded: String): String {
    // Each entry is a running state taken mod 63, so every value is 0 to 62. Each step needs the
    // previous state, so entries must be built in index order.
    if (keyTable == null) {
        val table = CharArray(32767)
        var state = 3
        for (index in 0 until 32767) {
            state = (state + (state xor index) + 11) % 63
            table[index] = state.toChar()
        }
        keyTable = table
    }
    val table = keyTable!!
    val decoded = CharArray(encoded.length)
    val source = encoded.toCharArray()
    // The key depends only on position, so decoding an output again returns the input.
    for (index in encoded.indices) {
        decoded[index] = (source[index].code xor table[index].code).toChar()
    }
    return String(decoded)
}
