/*
 * Gathers shared Status constants as JvmField fields, so Java code reads them as plain static
 * fields. Each ErrorType2 is built once when the object initialises. Several fields are aliases
 * that hold the very same object as another field, so a caller comparing by identity sees them as
 * one status.
 */
package com.netflix.mediaclient.android.app

import app.lifecycle.ErrorType2
import app.lifecycle.StatusCodes
import com.netflix.mediaclient.StatusCode

/**
 * Predefined statuses under the names some callers use. Where one names a status of StatusCodes
 * it is that same object, so identity checks agree.
 */
object CompositeMetrics {
    /**
     * diff, UNKNOWN, CpuMetrics, Utilities and fromLibcore reuse StatusCodes objects rather than
     * new ones. UNKNOWN and Utilities are the same object, as are CpuMetrics and fromLibcore.
     */
    @JvmField val diff = StatusCodes.OK
    @JvmField val UNKNOWN = StatusCodes.UNKNOWN
    @JvmField val CpuMetrics = StatusCodes.FAILURE
    @JvmField val Utilities = StatusCodes.UNKNOWN
    /**
     * Each ErrorType2 below is a separate instance wrapping its own StatusCode, and no two built
     * here share a code.
     */
    @JvmField val getProcessorCountFromProc = ErrorType2(StatusCode.MSL_LOGOUT_FAILED)
    @JvmField val putMetric = ErrorType2(StatusCode.NET_GENERAL_NETWORK_ERROR)
    @JvmField val skipLines = ErrorType2(StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE)
    @JvmField val next = ErrorType2(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
    @JvmField val DeviceBatteryMetrics = ErrorType2(StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE)
    @JvmField val DeviceBatteryMetricsCollector = ErrorType2(StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE)
    @JvmField val DeviceBatteryMetricsCollector1 = ErrorType2(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE)
    @JvmField val fromLibcore = StatusCodes.FAILURE
    @JvmField val isCharging = ErrorType2(StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE)
    @JvmField val logIncorrectSequence = ErrorType2(StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE)
    @JvmField val invoke = ErrorType2(StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE)
    @JvmField val ProcFileReaderParseException = ErrorType2(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE)
    @JvmField val onReceive = ErrorType2(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN)
    @JvmField val InterfaceProxyHelper = ErrorType2(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN)
    @JvmField val CpuFrequencyMetricsCollectorInitializer = ErrorType2(StatusCode.MSL_SWITCH_PROFILE_FAILED)
    @JvmField val getReader = ErrorType2(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)
    /**
     * An alias holding the same object as CpuFrequencyMetricsCollectorInitializer. An object's
     * properties initialise top to bottom, so the target must stay declared above.
     */
    @JvmField val getBatteryIntent = CpuFrequencyMetricsCollectorInitializer
    @JvmField val logReflectionException = ErrorType2(StatusCode.PROFILE_NOT_ACTIVE)
    @JvmField val getBatteryLevel = ErrorType2(StatusCode.NOT_READY)
    /**
     * Aliases likewise: getScNProcessorsConf is DeviceBatteryMetricsCollector1, and getScClkTck is
     * next.
     */
    @JvmField val getScNProcessorsConf = DeviceBatteryMetricsCollector1
    @JvmField val getScClkTck = next
    @JvmField val nativeInvoke = ErrorType2(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE)
    @JvmField val readNumber = ErrorType2(StatusCode.LOGIN_FAILURE)
    /**
     * readProcFile is readNumber, the LOGIN_FAILURE status.
     */
    @JvmField val readProcFile = readNumber
    @JvmField val reset = ErrorType2(StatusCode.NGP_ACCESS_NEEDS_SIGNUP)
    @JvmField val ProcFileReader = ErrorType2(StatusCode.EMAIL_ACCOUNT_NOT_FOUND)
    @JvmField val start = ErrorType2(StatusCode.INCORRECT_PASSWORD)
    @JvmField val CpuMetricsCollector = ErrorType2(StatusCode.MEMBERSHIP_CHANGED)
    @JvmField val getClockTicksPerSecond = ErrorType2(StatusCode.LOGIN_THROTTLED)
    @JvmField val CpuMetricsCollectorInitializer = ErrorType2(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
    @JvmField val skipSpaces = ErrorType2(StatusCode.APP_UPDATE_REQUIRED)
    @JvmField val hasNext = ErrorType2(StatusCode.PHONE_ACCOUNT_NOT_FOUND)
    @JvmField val createInterfaceProxy = ErrorType2(StatusCode.PASSWORD_REQUIRED)
    /**
     * accept is a third name for CpuFrequencyMetricsCollectorInitializer, alongside
     * getBatteryIntent.
     */
    @JvmField val accept = CpuFrequencyMetricsCollectorInitializer
}
