package com.netflix.mediaclient.util

import java.util.UUID

/** The DRM scheme the device's identity rests on, as the device agent and the MSL client name it. */
object DiscoveryMenuComposable {
    @JvmField val uuid: UUID = UuidUtils.WIDEVINE_UUID

    /** Loads the scheme id before the DRM helper reads it; fails if it is not the Widevine one. */
    @JvmStatic fun checkState() = check(uuid == UuidUtils.WIDEVINE_UUID)
}
