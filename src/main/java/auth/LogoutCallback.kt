package auth

import com.netflix.mediaclient.android.app.Status

/**
 * Told when a logout request to the service is done, with its message and status.
 */
interface LogoutCallback {
    fun onLogoutRequestDone(msg: String?, res: Status)
}
