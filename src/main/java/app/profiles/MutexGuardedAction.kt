/*
 * Runs the owner's checkToken under its saveToken mutex, so concurrent calls run their checks one
 * at a time; the scope is unused.
 */
package app.profiles

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class MutexGuardedAction(private val owner: TokenManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.saveToken.withLock {
            owner.checkToken()
        }
    }
}
