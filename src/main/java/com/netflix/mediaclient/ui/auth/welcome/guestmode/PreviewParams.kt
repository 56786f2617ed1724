/*
 * Bundles the two inputs a preview varies; the defaults are idle with no error shown.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.games.social.ui.components.common.ShowError

@Suppress("UndocumentedPublicClass")
internal data class PreviewParams(
    val inProgress: Boolean = false,
    val showError: ShowError = ShowError(false),
)
