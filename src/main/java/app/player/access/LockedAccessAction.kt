/*
 * Runs loadAccessStatus under the manager's sessionLock, serializing concurrent loads.
 */
package app.player.access

import kotlinx.coroutines.sync.withLock

class LockedAccessAction(private val controller: PlayerAccessManager) {

  suspend fun perform() {
    controller.sessionLock.withLock {
      controller.loadAccessStatus()
    }
  }
}
