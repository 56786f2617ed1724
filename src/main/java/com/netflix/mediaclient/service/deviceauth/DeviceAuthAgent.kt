package com.netflix.mediaclient.service.deviceauth

import app.device.DeviceEsnGenerator
import com.netflix.mediaclient.service.Agent

/**
 * The device's identity (DeviceAuthAgentImpl): its Widevine DRM session and ESN, the device id and
 * the SSO token it keeps in the shared store of the maker's apps.
 */
interface DeviceAuthAgent : Agent {
    val deviceId: String?

    val isDrmAvailable: Boolean

    /** The device's security level (2 when none of the known levels applies). */
    val securityLevel: Int

    fun getDrmSession(): DeviceEsnGenerator

    fun saveDeviceId(deviceId: String)

    fun saveSsoToken(ssoToken: String)

    fun reset()
}
