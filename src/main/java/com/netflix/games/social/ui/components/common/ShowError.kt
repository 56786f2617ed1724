package com.netflix.games.social.ui.components.common

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * The error dialog of a social screen: whether it shows, the error code it names, whether the
 * player can go on from it, the event its closing stands for and the action offered as its
 * primary button.
 */
data class ShowError(
    val isError: Boolean = true,
    val errorCode: Int? = null,
    val isRecoverable: Boolean = false,
    val uiEventOnClose: UiEvent? = null,
    val primaryAction: UiEvent? = null
)
