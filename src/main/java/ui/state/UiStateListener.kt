package ui.state

/**
 * Told when the SDK's screens come up over the game and when the last one goes.
 */
interface UiStateListener {
    fun onNetflixUiShown()

    fun onNetflixUiHidden()
}
