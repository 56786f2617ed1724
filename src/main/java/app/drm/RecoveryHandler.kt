package app.drm

import com.netflix.mediaclient.android.app.Status

/** Told how the device's DRM provisioning and license check (LicenseFetcher) ended. */
interface RecoveryHandler {
    /** The check passed: the agent goes on with the DRM session. */
    fun proceed()

    fun onError(status: Status)

    fun onCancel()
}
