package com.netflix.mediaclient.ui.common.compose

/** Something the user did on a composed screen, handed to its view model. */
interface UiEvent

fun interface UiEventHandler {
    fun onUiEvent(event: UiEvent)
}

/** Drops every event (previews, screens without a handler). */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {}
}

/** Something a composed screen reports to the logging model. */
interface ClEvent

fun interface ClEventHandler {
    fun onClEvent(event: ClEvent)
}

/** The events that every composed screen knows. */
sealed interface BaseUiEvent : UiEvent {
    object BackToGame : BaseUiEvent
    object NavigationBack : BaseUiEvent
    object RetryConnectivity : BaseUiEvent

    /** The error dialog closed; [uiEventOnClose] is what its closing stands for, if anything. */
    data class CloseErrorDialog(val uiEventOnClose: UiEvent? = null) : BaseUiEvent
}
