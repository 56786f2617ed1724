/*
 * Forwards input-device add and remove callbacks to a ControllerTracker and logs a disconnect
 * event when a tracked controller goes away. Its companion also holds an XOR character decoder
 * that the other classes use.
 */
package app.auth

import android.hardware.input.InputManager
import com.netflix.cl.Logger

class ControllerListener(private val tracker: ControllerTracker) : InputManager.InputDeviceListener {

    override fun onInputDeviceAdded(deviceId: Int) {
        tracker.addDevice(deviceId)
    }

    override fun onInputDeviceChanged(deviceId: Int) {
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        // remove both stops tracking the device and returns its stored event factory. A device
        // that was never added as a controller returns null, so nothing is logged.
        tracker.connectedDevices.remove(deviceId)?.let { disconnected ->
            Logger.logEvent(disconnected(tracker.idProvider()))
        }
    }

    companion object {
        private val xorKey: CharArray by lazy {
            val key = CharArray(32767)
            var i = 0x03
            for (j in key.indices) {
                i = (i + (i xor j) + 0x0038) % 0x003F
                key[j] = i.toChar()
            }
            key
        }

        @JvmStatic
        fun decodeString(s: String): String {
            val sb = CharArray(s.length)
            val chars = s.toCharArray()
            // Each character is XORed with the key character at the same index, so the input must
            // be no longer than the key's 32767 characters.
            for (i in s.indices) {
                sb[i] = (chars[i].code xor xorKey[i].code).toChar()
            }
            return String(sb)
        }
    }
}
