package app.drm

import com.netflix.mediaclient.StatusCode

/** Told of the device authorization's DRM and provisioning errors (ErrorReporter). */
interface StatusCallback {
    fun reportError(statusCode: StatusCode, e: Throwable?)
}
