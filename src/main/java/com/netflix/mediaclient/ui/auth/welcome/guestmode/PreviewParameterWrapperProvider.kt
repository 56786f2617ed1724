/*
 * Supplies three preview states for the guest welcome screen: the default idle state, an
 * in-progress state, and one with an error shown.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.netflix.games.social.ui.components.common.ShowError

internal class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
    override val values: Sequence<PreviewParams> = sequenceOf(
        PreviewParams(),
        PreviewParams(inProgress = true),
        PreviewParams(showError = ShowError(true, 0)),
    )
}
