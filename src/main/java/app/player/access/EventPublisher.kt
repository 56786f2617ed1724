package app.player.access

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import java.util.concurrent.CopyOnWriteArraySet
import ui.state.UiStateListener

/** Tells the game's event handlers of access changes, player transfers and the SDK's screens showing and hiding. */
class EventPublisher : UiStateListener {
    val handlers: MutableSet<EventHandler> = CopyOnWriteArraySet()

    fun publish(event: PlayerAccessEvent) = handlers.forEach { it.onPlayerAccessChanged(event) }

    fun publishTransfer(info: PlayerTransferInfo) = handlers.forEach { it.onPlayerTransfer(info) }

    override fun onNetflixUiShown() = handlers.forEach { it.onNetflixUiShown() }

    override fun onNetflixUiHidden() = handlers.forEach { it.onNetflixUiHidden() }
}
