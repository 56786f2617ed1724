/*
 * Detects attached gamepads and joysticks, probes each one's buttons, axes, vibration, microphone
 * and gyroscope, and logs a connected event with those characteristics. The constructor registers
 * a ControllerListener on the main looper, so later additions and removals reach addDevice and
 * connectedDevices, while scanDevices covers devices already attached. Each controller's
 * disconnect-event factory is kept in connectedDevices, keyed by device id, so a matching
 * disconnect can be logged later with the session id current at that moment.
 */
package app.auth

import android.content.Context
import android.hardware.Sensor
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent.KEYCODE_BUTTON_A
import android.view.KeyEvent.KEYCODE_BUTTON_B
import android.view.KeyEvent.KEYCODE_BUTTON_L1
import android.view.KeyEvent.KEYCODE_BUTTON_L2
import android.view.KeyEvent.KEYCODE_BUTTON_MODE
import android.view.KeyEvent.KEYCODE_BUTTON_R1
import android.view.KeyEvent.KEYCODE_BUTTON_R2
import android.view.KeyEvent.KEYCODE_BUTTON_X
import android.view.KeyEvent.KEYCODE_BUTTON_Y
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_HOME
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerConnected
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerDisconnected
import com.netflix.cl.model.game.mobile.ControllerCharacteristics

class ControllerTracker(context: Context, val idProvider: () -> String) {

    /** For each connected controller, its disconnect event for a given session id. */
    val connectedDevices = mutableMapOf<Int, (String) -> ExternalControllerDisconnected>()

    init {
        val listener = ControllerListener(this)
        val inputManager = ContextCompat.getSystemService(context, InputManager::class.java)
        // If InputManager is unavailable, no listener is registered, and only scanDevices reports
        // controllers.
        inputManager?.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
    }

    /**
     * addDevice does not check connectedDevices first, so calling this again logs another
     * connected event per controller and replaces each stored factory.
     */
    fun scanDevices() {
        val ids = InputDevice.getDeviceIds()
        for (id in ids) {
            addDevice(id)
        }
    }

    fun addDevice(id: Int) {
        val device = InputDevice.getDevice(id) ?: return
        // The whole source mask is compared, so a device qualifies only when every bit of the
        // gamepad or joystick source is set. Anything else, such as a keyboard, returns early and
        // is never stored.
        val isGamepad = device.sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD
        val isJoystick = device.sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
        if (!isGamepad && !isJoystick) return

        val productId = device.productId.toString()
        val name = device.name
        val map = device.keyCharacterMap

        // A D-pad counts if all four direction keycodes exist, or if both hat axes are present.
        val hasDPad = device.run {
            hasAllKeys(KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT) ||
                    (getMotionRange(MotionEvent.AXIS_HAT_X) != null && getMotionRange(MotionEvent.AXIS_HAT_Y) != null)
        }
        val hasAbxy = device.hasAllKeys(KEYCODE_BUTTON_A, KEYCODE_BUTTON_B, KEYCODE_BUTTON_X, KEYCODE_BUTTON_Y)
        val hasLeftBumper = device.hasAllKeys(KEYCODE_BUTTON_L1)
        val hasRightBumper = device.hasAllKeys(KEYCODE_BUTTON_R1)
        val hasLeftTrigger = device.hasAllKeys(KEYCODE_BUTTON_L2) || device.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null
        val hasRightTrigger = device.hasAllKeys(KEYCODE_BUTTON_R2) || device.getMotionRange(MotionEvent.AXIS_RTRIGGER) != null
        val hasHome = device.hasAllKeys(KEYCODE_HOME) || device.hasAllKeys(KEYCODE_BUTTON_MODE)
        val hasLeftStick = device.getMotionRange(MotionEvent.AXIS_X) != null && device.getMotionRange(MotionEvent.AXIS_Y) != null
        // The right stick is accepted as HAT_X with RZ, or as RX with RY. The left stick needs
        // both X and Y.
        val hasRightStick = (device.getMotionRange(MotionEvent.AXIS_HAT_X) != null && device.getMotionRange(MotionEvent.AXIS_RZ) != null) ||
                (device.getMotionRange(MotionEvent.AXIS_RX) != null && device.getMotionRange(MotionEvent.AXIS_RY) != null)
        val hasMicrophone = device.hasMicrophone()
        // From Android S on, vibrators are listed through the device's VibratorManager, and
        // earlier versions ask the single Vibrator. Gyroscope detection has no pre-S path and
        // gives false there.
        val hasVibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            device.vibratorManager.vibratorIds.isNotEmpty()
        } else {
            device.vibrator.hasVibrator()
        }
        val hasSensors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            device.sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE).isNotEmpty()
        } else false

        // Arguments are positional, so their order must match the constructor's parameter order,
        // not the order the flags were computed in.
        val characteristics = ControllerCharacteristics(
            hasAbxy,
            hasDPad,
            hasLeftBumper,
            hasSensors,
            hasRightTrigger,
            hasRightBumper,
            hasRightStick,
            hasVibrator,
            hasLeftStick,
            hasLeftTrigger,
            hasHome,
            hasMicrophone
        )

        val event = ExternalControllerConnected(
            characteristics,
            productId,
            name,
            device.controllerNumber.toLong(),
            idProvider()
        )
        // The lambda captures device and characteristics now, so the disconnect event reuses
        // connect-time data. controllerNumber is read again from the captured InputDevice only
        // when the lambda runs.
        connectedDevices[id] = { sessionId ->
            ExternalControllerDisconnected(characteristics, productId, name, device.controllerNumber.toLong(), sessionId)
        }
        Logger.logEvent(event)
    }

    companion object {
        /**
         * hasKeys returns one Boolean per keycode, and this is true only if all are true. For
         * example, A, B and X present but Y missing gives false.
         */
        fun InputDevice.hasAllKeys(vararg keyCodes: Int): Boolean = hasKeys(*keyCodes).all { it }
    }
}
