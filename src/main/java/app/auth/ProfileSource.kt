package app.auth

import com.netflix.games.player.access.PlayerAccessEvent
import ui.state.UiStateListener

/** The agent that follows the current profile's game session: told of access changes and of the SDK's screens. */
interface ProfileSource : UiStateListener {
    fun onPlayerAccessChanged(accessEvent: PlayerAccessEvent)
}
