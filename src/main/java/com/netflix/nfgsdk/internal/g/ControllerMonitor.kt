/*
 * Watches input devices and logs a connect event for each gamepad or joystick, and a disconnect
 * event when a reported one goes away. A listener is registered on the main looper at
 * construction. scanConnectedDevices reports devices already attached. registerDevice probes keys,
 * axes, vibrator and gyroscope into ControllerCharacteristics and keeps the connect event by
 * device id. unregisterDevice copies that event's fields into the disconnect event, so removing a
 * device that was never reported logs nothing. The session id is fetched again for every event.
 */
package com.netflix.nfgsdk.internal.g

import android.content.Context
import android.hardware.Sensor
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerConnected
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerDisconnected
import com.netflix.cl.model.game.mobile.ControllerCharacteristics
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ControllerMonitor(
    context: Context,
    private val sessionIdProvider: () -> String?,
) {
    /**
     * Keyed by InputDevice id. There is no check for an existing entry, so registering the same id
     * twice overwrites it and logs a second connect event.
     */
    private val connectedControllers: MutableMap<Int, ExternalControllerConnected> = mutableMapOf()

    private val listener = object : InputManager.InputDeviceListener {
        override fun onInputDeviceAdded(deviceId: Int) = registerDevice(deviceId)
        override fun onInputDeviceRemoved(deviceId: Int) = unregisterDevice(deviceId)
        // Changes are ignored, so capabilities are captured only when a device is added or
        // scanned.
        override fun onInputDeviceChanged(deviceId: Int) {}
    }

    init {
        // If InputManager is unavailable, no listener is added and only scanConnectedDevices
        // reports controllers.
        ContextCompat.getSystemService(context, InputManager::class.java)
            ?.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
    }

    private fun registerDevice(deviceId: Int) {
        // A device that is already gone returns null and is not recorded.
        val device = InputDevice.getDevice(deviceId) ?: return

        // only gamepads and joysticks are reported
        if ((device.sources and InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD &&
            (device.sources and InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK
        ) {
            return
        }

        val name = device.name
        val controllerNumber: Long = device.controllerNumber.toLong()
        val keyMap = device.keyCharacterMap
        val dPadUp = KeyEvent.KEYCODE_DPAD_UP
        val dPadDown = KeyEvent.KEYCODE_DPAD_DOWN
        val dPadLeft = KeyEvent.KEYCODE_DPAD_LEFT
        val dPadRight = KeyEvent.KEYCODE_DPAD_RIGHT
        // hasKeys gives one Boolean per key, and contains(false).not() means all are present. &&
        // binds before ||, so a d-pad is either all four direction keys or both hat axes.
        val dPad = device.hasKeys(dPadUp, dPadDown, dPadLeft, dPadRight).contains(false).not() ||
            (device.getMotionRange(MotionEvent.AXIS_HAT_X) != null) && (device.getMotionRange(MotionEvent.AXIS_HAT_Y) != null)
        val actionButtons = device.hasKeys(
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_BUTTON_B,
            KeyEvent.KEYCODE_BUTTON_X,
            KeyEvent.KEYCODE_BUTTON_Y
        ).contains(false).not()
        val lBumper = device.hasKeys(KeyEvent.KEYCODE_BUTTON_L1).contains(false).not()
        val rBumper = device.hasKeys(KeyEvent.KEYCODE_BUTTON_R1).contains(false).not()
        val lTrigger = device.hasKeys(KeyEvent.KEYCODE_BUTTON_L2).contains(false).not() ||
            (device.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null)
        val rTrigger = device.hasKeys(KeyEvent.KEYCODE_BUTTON_R2).contains(false).not() ||
            (device.getMotionRange(MotionEvent.AXIS_RTRIGGER) != null)
        val homeButton = device.hasKeys(KeyEvent.KEYCODE_HOME).contains(false).not() ||
            device.hasKeys(KeyEvent.KEYCODE_BUTTON_MODE).contains(false).not()
        val leftStick = (device.getMotionRange(MotionEvent.AXIS_X) != null) && (device.getMotionRange(MotionEvent.AXIS_Y) != null)
        // && binds before ||, so this is the pair HAT_X and RZ, or the pair RX and RY.
        val rightStick = (device.getMotionRange(MotionEvent.AXIS_HAT_X) != null) && (device.getMotionRange(MotionEvent.AXIS_RZ) != null) ||
            (device.getMotionRange(MotionEvent.AXIS_RX) != null) && (device.getMotionRange(MotionEvent.AXIS_RY) != null)
        val microphone = device.hasMicrophone()
        // API 31 and later use the vibrator manager; earlier versions fall back to the deprecated
        // single vibrator.
        val vibration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            device.vibratorManager.vibratorIds.isNotEmpty()
        } else {
            @Suppress("DEPRECATION")
            device.vibrator.hasVibrator()
        }
        // The device sensor manager is queried only on API 31 and later; earlier versions always
        // report no gyroscope.
        val gyroscopeList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            device.sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE).isNotEmpty()
        } else {
            false
        }
        // Arguments are positional, so reordering them changes which flag lands in which field.
        val controllerCharacteristics = ControllerCharacteristics(
            actionButtons,
            dPad,
            lBumper,
            gyroscopeList,
            rTrigger,
            rBumper,
            rightStick,
            vibration,
            leftStick,
            lTrigger,
            homeButton,
            microphone,
        )
        val externalControllerEvent = ExternalControllerConnected(
            controllerCharacteristics,
            device.productId.toString(),
            name,
            controllerNumber,
            sessionIdProvider(),
            NetflixPlatformProvider.gameSdkType,
            null,
        )
        connectedControllers[deviceId] = externalControllerEvent
        Logger.logEvent(externalControllerEvent)
    }

    private fun unregisterDevice(deviceId: Int) {
        // remove returns null for ids never reported as controllers, and then no event is logged.
        connectedControllers.remove(deviceId)?.let { controller ->
            Logger.logEvent(
                ExternalControllerDisconnected(
                    controller.controllerCharacteristics,
                    controller.controllerId,
                    controller.controllerName,
                    controller.controllerNbr,
                    sessionIdProvider(),
                    NetflixPlatformProvider.gameSdkType,
                    null,
                ),
            )
        }
    }

    fun scanConnectedDevices() {
        // Non-controller ids are filtered out inside registerDevice.
        InputDevice.getDeviceIds().forEach(::registerDevice)
    }
}
