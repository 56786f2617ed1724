package app.auth

import app.status.StatusResult
import com.netflix.mediaclient.android.app.Status

/** Told the outcome of a game access check: the server's answer, or the status of a failed request. */
interface AccessResultListener {
    fun onResult(statusResult: StatusResult?)

    fun onStatus(status: Status)
}
