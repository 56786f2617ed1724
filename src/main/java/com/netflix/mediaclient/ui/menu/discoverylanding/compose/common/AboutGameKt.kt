/*
 * Renders an about panel from a LiveData of MenuAboutGame in one of two layouts, chosen by a
 * remembered flag. The compact layout is a long-pressable column showing the SDK and game
 * versions. The selectable layout shows the same two versions and adds the ESN. The flag starts
 * false and only the compact layout's long press changes it, so the panel moves one way, from
 * compact to selectable, for as long as it stays in composition. Label text comes from string
 * resources formatted with the data's fields, and tag strings come from the private holders at the
 * bottom.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import text.ThemedText
import typography.TextStyleSpec

/**
 * Shows the SDK version and game version. A long press switches to a selectable view
 * that also shows the ESN.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun AboutGame(data: LiveData<MenuAboutGame>, modifier: Modifier = Modifier) {
    // Held with remember, so the choice survives recomposition but goes back to compact when
    // AboutGame leaves composition and is added again.
    val isExpanded = remember { mutableStateOf(false) }
    // observeAsState yields null until the LiveData holds a value, so nothing is drawn before the
    // first emission; each later emission recomposes with the new fields.
    val aboutGameData by data.observeAsState()
    // The context resolves the format resources in getString; each label resource is given exactly
    // one argument.
    val appContext = LocalContext.current
    // Inside this block, it is the non-null MenuAboutGame read for this composition.
    aboutGameData?.let {
        if (isExpanded.value) {
            // SelectionContainer lets the user select and copy the three lines; the caller's
            // modifier is applied to this container rather than to the inner column.
            SelectionContainer(modifier = modifier) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .withTag(SelectableAboutGameStrings.containerTag),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ThemedText(
                        text = appContext.getString(
                            R.string.label_help_sdk_version,
                            it.sdkVersion
                        ),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(SelectableAboutGameStrings.sdkVersionTag),
                        color = Token.Color.TextLabel,
                        textStyle = TextStyleSpec.Label
                    )
                    ThemedText(
                        text = appContext.getString(
                            R.string.label_help_game_app_version,
                            it.gameVersion
                        ),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(SelectableAboutGameStrings.gameVersionTag),
                        color = Token.Color.TextLabel,
                        textStyle = TextStyleSpec.Label
                    )
                    // The ESN line appears only in this selectable layout. Unlike the compact
                    // layout, these texts set no maxLines, so long values may wrap.
                    ThemedText(
                        text = appContext.getString(
                            R.string.label_help_esn,
                            it.esn
                        ),
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .withTag(SelectableAboutGameStrings.esnTag),
                        color = Token.Color.TextLabel,
                        textStyle = TextStyleSpec.Label
                    )
                }
            }
        } else {
            // The caller's modifier comes first in the chain, so its background or size sits
            // outside the click area and the padding. The long-press handler flips the flag, and
            // since this branch runs only while the flag is false, a long press always sets it to
            // true.
            Column(
                modifier = modifier
                    .combinedClickable(
                        onLongClick = { isExpanded.value = !isExpanded.value },
                        // Taps are ignored; only a long press expands the details
                        onClick = {}
                    )
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 1 keeps each version on a single line in the compact layout.
                ThemedText(
                    text = appContext.getString(
                        R.string.label_help_sdk_version,
                        it.sdkVersion
                    ),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .withTag(AboutGameStrings.sdkVersionTag),
                    color = Token.Color.TextLabel,
                    textStyle = TextStyleSpec.Label,
                    maxLines = 1
                )
                // A 4 dp gap separates the two versions here; the selectable layout has no spacer.
                Spacer(modifier = Modifier.size(4.dp))
                ThemedText(
                    text = appContext.getString(
                        R.string.label_help_game_app_version,
                        it.gameVersion
                    ),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .withTag(AboutGameStrings.gameVersionTag),
                    color = Token.Color.TextLabel,
                    textStyle = TextStyleSpec.Label,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Preview of the compact layout: the cyan Box fills the preview, and the black modifier shows how
 * far AboutGame's own column extends.
 */
@Preview
@Composable
fun AboutGamePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        AboutGame(
            data = liveData {
                // The liveData builder runs once it is observed and emits a single MenuAboutGame,
                // so the preview draws only after that first value arrives.
                emit(
                    MenuAboutGame(
                        AboutGamePreviewStrings.sdkVersionValue,
                        AboutGamePreviewStrings.sdkVersionValue,
                        AboutGamePreviewStrings.esnValue
                    )
                )
            },
            modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * Same setup as the preview above, but fed from the long string set.
 */
@Preview
@Composable
fun AboutGameLongPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        AboutGame(
            data = liveData {
                emit(
                    MenuAboutGame(
                        AboutGameLongPreviewStrings.sdkVersionValue,
                        AboutGameLongPreviewStrings.gameVersionValue,
                        AboutGameLongPreviewStrings.gameVersionValue
                    )
                )
            },
            modifier = Modifier.background(Color.Black),
        )
    }
}

/**
 * Tag strings for the compact layout. Kotlin initializes an object, and so runs each decode call
 * here, on the first access to any of its properties.
 */
private object AboutGameStrings {
    val sdkVersionTag: String = ElevationTokens.decode("")
    val gameVersionTag: String = ElevationTokens.decode("")
}

/**
 * Tag strings for the selectable layout: one for the column and one for each of its three texts.
 */
private object SelectableAboutGameStrings {
    val containerTag: String = ElevationTokens.decode("")
    val sdkVersionTag: String = ElevationTokens.decode("")
    val gameVersionTag: String = ElevationTokens.decode("")
    val esnTag: String = ElevationTokens.decode("")
}

/**
 * Fixed values used only by AboutGamePreview.
 */
private object AboutGamePreviewStrings {
    val sdkVersionValue: String = ElevationTokens.decode("")

    val esnValue: String = ElevationTokens.decode("")
}

/**
 * Fixed values used only by AboutGameLongPreview.
 */
private object AboutGameLongPreviewStrings {
    val sdkVersionValue: String = ElevationTokens.decode("")

    val gameVersionValue: String = ElevationTokens.decode("")
}
