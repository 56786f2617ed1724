package app.player.access

import app.lifecycle.ActivityTrackerRef
import app.lifecycle.LifecycleObserver2
import kotlinx.coroutines.launch

/** Loads the access status again (under the manager's lock) each time the game comes to the foreground. */
internal class ObserverRegistration(private val manager: PlayerAccessManager) : LifecycleObserver2 {
    override fun onForegrounded(tracker: ActivityTrackerRef) {
        manager.launch { LockedAccessAction(manager).perform() }
    }

    override fun onBackgrounded(tracker: ActivityTrackerRef) {}
}
