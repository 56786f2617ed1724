/*
 * Waits up to five seconds for the device id mutex to report true and logs the outcome. It then
 * reads the device id store and hands the blob to DeviceIdStoreCallback along with the start time
 * of that read. The store read happens whether the poll succeeded or timed out.
 */
package app.deviceid

import com.netflix.mediaclient.Log
import kotlinx.coroutines.withTimeoutOrNull

internal class DeviceIdReadTask(
    private val session: DeviceAuthAgentImpl,
) {

    internal suspend fun read() {
        Log.debug(logTag, startLogMsg)

        val pollTask = DeviceIdPollTask(session)
        // withTimeoutOrNull cancels the endless poll after 5000 ms and yields null, so found is
        // either true or null.
        val found = withTimeoutOrNull(5000L) {
            pollTask.poll()
        }
        // Comparing with true logs a timeout, where found is null, as false.
        Log.debug(logTag, resultLogPrefix + (found == true))

        val s = session
        DeviceAuthAgentImpl.DEFAULT_FLAG
        // This is taken just before the store read so that the callback can log how long the read
        // took.
        val currentTimeMillis = System.currentTimeMillis()

        val storeApi = s.storeApi
        val callback = DeviceIdStoreCallback(currentTimeMillis, s)
        storeApi.readDeviceIdStore(DeviceIdStoreCallback2(callback))
    }

    companion object {
        private lateinit var resultLogPrefix: String
        private lateinit var logTag: String
        private lateinit var startLogMsg: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(obf: Boolean) {
            if (obf) initStrings(false)
            resultLogPrefix = AchievementRepository.decode("")
            logTag = AchievementRepository.decode("")
            startLogMsg = AchievementRepository.decode("")
        }
    }
}
