/*
 * Reads the device id mutex through the session's store API again and again, and returns true as
 * soon as one read reports true. It has no path that returns false, so it runs until true or until
 * cancelled.
 */
package app.deviceid

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DeviceIdPollTask(
    private val session: DeviceAuthAgentImpl,
) {

    // Polls the device id mutex every 200 ms until it reports true
    internal suspend fun poll(): Boolean {
        do {
            // This turns the callback-based mutex read into a suspending call that resumes only
            // when PollCallback completes the continuation.
            val found = suspendCancellableCoroutine<Boolean> { continuation ->
                val storeApi = session.storeApi
                val callback = PollCallback(continuation)
                storeApi.readDeviceIdMutex(NgpDeviceIdMutexReadCallback(callback))
            }
            if (found) {
                return true
            }
            delay(200L)
        } while (true)
    }
}
