/*
 * Receives device-integrity callbacks from the Promon Shield observer interface and turns each one
 * into a tampered flag plus optional detail text for one AppTamperingType. handleCallback picks
 * the branch by callback type, casts the data to the matching subtype and computes the flag. It
 * passes that flag through updateState, which swaps it into a per-check AtomicInteger held in the
 * companion object and says whether it changed. reportTampering then builds a JSON payload and
 * logs an AppTamperingDetected event with the game play session id only when that change flag is
 * true. The first callback of each type always logs, since the initial -1 equals neither 0 nor 1.
 */
package com.netflix.nfgsdk.internal

import com.google.gson.JsonObject
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AppTamperingDetected
import com.netflix.cl.model.game.mobile.AppTamperingType
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.util.concurrent.atomic.AtomicInteger
import no.promon.shield.callbacks.AdbStatusData
import no.promon.shield.callbacks.CallbackData
import no.promon.shield.callbacks.CallbackHandler
import no.promon.shield.callbacks.CallbackType
import no.promon.shield.callbacks.DebuggerData
import no.promon.shield.callbacks.DeveloperOptionsData
import no.promon.shield.callbacks.EmulatedInputData
import no.promon.shield.callbacks.EmulatorData
import no.promon.shield.callbacks.ExtendedObserver
import no.promon.shield.callbacks.FilesystemScanningData
import no.promon.shield.callbacks.FilesystemWatchingData
import no.promon.shield.callbacks.HookingFrameworksData
import no.promon.shield.callbacks.KeyboardData
import no.promon.shield.callbacks.NativeCodeHooksData
import no.promon.shield.callbacks.RepackagingData
import no.promon.shield.callbacks.RootingData
import no.promon.shield.callbacks.ScreenMirroringData
import no.promon.shield.callbacks.ScreenreaderData
import no.promon.shield.callbacks.TaskHijackingData
import no.promon.shield.callbacks.UntrustedSourceAppData
import no.promon.shield.callbacks.VirtualSpaceAppData

/**
 * The class holds no instance state, so every instance shares the same per-check states in the
 * companion object, and repeats are suppressed across instances for the life of the process.
 */
@CallbackHandler
class ExtendedObserverImplementation : ExtendedObserver {
  /**
   * Each branch casts callbackData to the subtype named by its callbackType, so the cast depends
   * on the two agreeing. updateState runs while the arguments are evaluated, so the stored state
   * is updated whether or not an event is then logged.
   */
  override fun handleCallback(callbackData: CallbackData?) {
    when(callbackData?.callbackType) {
      CallbackType.ADB_STATUS -> {
        with(callbackData as AdbStatusData) {
          val tampered = isAdbActive
          reportTampering(tampered = tampered, type = AppTamperingType.adbStatus, report = updateState(
            tampered, adbActiveState))

        }
      }
      CallbackType.DEBUGGER -> {
        with(callbackData as DebuggerData) {
          val tampered = isRunningUnderDebugger
          reportTampering(tampered = tampered, type = AppTamperingType.debugger, report = updateState(
            tampered, debuggerState))
        }
      }
      CallbackType.DEVELOPER_OPTIONS -> {
        with(callbackData as DeveloperOptionsData) {
          val tampered = isDeveloperOptionsEnabled
          reportTampering(tampered = tampered, type = AppTamperingType.developerOptions, report = updateState(
            tampered, developerOptionsState))

        }
      }
      CallbackType.EMULATED_INPUT -> {
        with(callbackData as EmulatedInputData) {
          val tampered = isInputEmulated
          reportTampering(tampered = tampered, type = AppTamperingType.emulatedInput, report = updateState(
            tampered, emulatedInputState))

        }
      }
      CallbackType.EMULATOR -> {
        with(callbackData as EmulatorData) {
          val tampered = isRunningOnEmulator
          reportTampering(tampered = tampered, type = AppTamperingType.emulator, report = updateState(
            tampered, emulatorState))
        }
      }
      // The tampered flag comes from isSuspiciousFileDetected alone. The two detail fragments are
      // appended independently, so both can appear together. When neither flag is set the detail
      // stays empty and reportTampering adds no detail property.
      CallbackType.FILESYSTEM_SCANNING -> {
        with(callbackData as FilesystemScanningData) {
          val tampered = isSuspiciousFileDetected
          var detailString = ""
          if (isSuidOrSgidDetected) {
            detailString += Strings.decode("")
          }
          if (isSuDetected) {
            detailString += Strings.decode("")
          }

          reportTampering(tampered = tampered, type = AppTamperingType.filesystemScanning, report = updateState(
            tampered, filesystemScanningState), detailString)
        }
      }
      // Unlike scanning, tampering here is derived only from the SUID/SGID and su flags, and the
      // detail is a prefix followed by the offending file name. When neither flag is set, the
      // detail is left empty.
      CallbackType.FILESYSTEM_WATCHING -> {
        with(callbackData as FilesystemWatchingData) {
          var detailString = ""
          val isTampered = if (isSuidOrSgidDetected || isSuDetected) {
            detailString = Strings.decode("") + suspiciousFileName
            true
          }
          else {
            false
          }
          reportTampering(tampered = isTampered, type = AppTamperingType.filesystemWatching, report = updateState(
            isTampered, filesystemWatchingState), detailString)

        }
      }
      CallbackType.HOOKING_FRAMEWORKS -> {
        with(callbackData as HookingFrameworksData) {
          val tampered = areHookingFrameworksPresent()
          reportTampering(tampered = tampered, type = AppTamperingType.hookingFrameworks, report = updateState(
            tampered, hookingFrameworksState))
        }
      }
      // The keyboard package name is sent as detail whether or not the keyboard is flagged
      // untrusted.
      CallbackType.KEYBOARD -> {
        with(callbackData as KeyboardData) {
          val tampered = isKeyboardUntrusted
          reportTampering(tampered = tampered, type = AppTamperingType.keyboard, report = updateState(
            tampered, keyboardState), detailString = keyboardPackageName)
        }
      }
      CallbackType.NATIVE_CODE_HOOKS -> {
        with(callbackData as NativeCodeHooksData) {
          reportTampering(tampered = areNativeCodeHooksPresent(), type = AppTamperingType.nativeCodeHooks, report = updateState(
            areNativeCodeHooksPresent(), nativeCodeHooksState))
        }
      }
      CallbackType.REPACKAGING -> {
        with(callbackData as RepackagingData) {
          val tampered = isRepackaged
          reportTampering(tampered = tampered, type = AppTamperingType.repackaging, report = updateState(
            tampered, repackagingState))
        }
      }
      CallbackType.ROOTING -> {
        with(callbackData as RootingData) {
          // Rooting counts only when it is certain or the probability is strictly above 50. For
          // example, an uncertain probability of 50 gives false and 51 gives true. The probability
          // is appended to the detail in every case.
          val isRooted =  isDeviceCertainlyRooted || rootingProbability > 50
          reportTampering(tampered = isRooted, type = AppTamperingType.rooting, report = updateState(
            isRooted, rootingState), detailString = Strings.decode("") + rootingProbability)
        }
      }
      // String concatenation appends the blocked flag as the text true or false.
      CallbackType.SCREEN_MIRRORING -> {
        with(callbackData as ScreenMirroringData) {
          val tampered = isScreenMirroringDetected
          reportTampering(tampered = tampered, type = AppTamperingType.screenMirroring, report = updateState(
            tampered, screenMirroringState), detailString = Strings.decode("") + isScreenMirroringBlocked)
        }
      }
      // Only the package name at index 0 is reported as detail.
      CallbackType.SCREENREADER -> {
        with(callbackData as ScreenreaderData) {
          val tampered = isUntrustedScreenreaderPresent
          reportTampering(tampered = tampered, type = AppTamperingType.screenreader, report = updateState(
            tampered, screenreaderState), detailString = getUntrustedScreenreaderPackageName(0))
        }
      }
      // This callback is always treated as tampered, so its state goes from -1 to 1 once and stays
      // there. Only the first task-hijacking callback in the process is logged.
      CallbackType.TASK_HIJACKING -> {
        with(callbackData as TaskHijackingData) {
          reportTampering(tampered = true, type = AppTamperingType.taskHijacking, report = updateState(
            true, taskHijackingState), detailString = Strings.decode("") + "$offendingAppActivity $offendingTaskAffinity")
        }
      }
      CallbackType.UNTRUSTED_SOURCE_APP -> {
        with(callbackData as UntrustedSourceAppData) {
          val tampered = isUntrustedSourceAppPresent
          reportTampering(tampered = tampered, type = AppTamperingType.untrustedSourceApp, report = updateState(
            tampered, untrustedSourceAppState))
        }
      }
      CallbackType.VIRTUAL_SPACE_APP -> {
        with(callbackData as VirtualSpaceAppData) {
          val tampered = isAppInVirtualSpace
          reportTampering(tampered = tampered, type = AppTamperingType.virtualSpaceApp, report = updateState(
            tampered, virtualSpaceAppState), detailString = virtualSpaceAppPackageName)
        }
      }
      // A null callbackData also lands here, because the safe call yields a null type, and nothing
      // is recorded.
      null -> {}
    }
  }

  /**
   * The states are AtomicIntegers so that concurrent callbacks of the same type each see a single
   * consistent previous value during the swap.
   */
  companion object {
    // Last seen state per check: -1 not yet reported, 0 clean, 1 tampered
    private val adbActiveState = AtomicInteger(-1)
    private val debuggerState = AtomicInteger(-1)
    private val developerOptionsState = AtomicInteger(-1)
    private val emulatedInputState = AtomicInteger(-1)
    private val emulatorState = AtomicInteger(-1)
    private val filesystemScanningState = AtomicInteger(-1)
    private val filesystemWatchingState = AtomicInteger(-1)
    private val hookingFrameworksState = AtomicInteger(-1)
    private val keyboardState = AtomicInteger(-1)
    private val nativeCodeHooksState = AtomicInteger(-1)
    private val repackagingState = AtomicInteger(-1)
    private val rootingState = AtomicInteger(-1)
    private val screenMirroringState = AtomicInteger(-1)
    private val screenreaderState = AtomicInteger(-1)
    private val taskHijackingState = AtomicInteger(-1)
    private val untrustedSourceAppState = AtomicInteger(-1)
    private val virtualSpaceAppState = AtomicInteger(-1)

    /**
     * The status value is chosen by tampered, and the detail property is added only for a
     * non-empty detailString. The payload is built even when report is false, but it is discarded
     * unless report is true. Because report marks any change, both clean-to-tampered and
     * tampered-to-clean transitions are logged.
     */
    private fun reportTampering(
      tampered: Boolean,
      type: AppTamperingType,
      report: Boolean,
      detailString: String = ""
    ) {
      val obj = JsonObject().apply{
        addProperty(Strings.decode(""), Strings.decode(if(tampered) "" else ""))
        if (detailString.isNotEmpty()) {
          addProperty(Strings.decode(""), detailString)
        }
      }
      if(report) {
        Logger.logEvent(AppTamperingDetected(type,
          obj.toString(),
          NetflixPlatformProvider.getGamePlaySessionId()))
      }
    }

    // Stores the new state and returns true if it differs from the previous one
    private fun updateState(
      newTamperedState: Boolean,
      state: AtomicInteger
    ): Boolean {

      // getAndSet stores and reads in one atomic step. For example, with a stored 1 and a new
      // false, it stores 0 and returns 1, and 1 != 0 gives true. A second false then gives 0 != 0,
      // which is false, so nothing is logged.
      val oldValue = state.getAndSet(if (newTamperedState) 1 else 0)
      return oldValue != if (newTamperedState) 1 else 0
    }
  }
}
