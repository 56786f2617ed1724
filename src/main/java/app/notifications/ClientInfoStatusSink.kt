package app.notifications

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.ClientInfoListener

/** A [ClientInfoListener] that only needs to know that registering failed. */
interface ClientInfoStatusSink : ClientInfoListener {
    fun onError()

    override fun onFailure(status: Status) = onError()
}
