package app.notifications

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.GameInfoListener

/** A [GameInfoListener] that only needs to know that revoking failed. */
interface GameInfoStatusSink : GameInfoListener {
    fun onError()

    override fun onFailure(status: Status) = onError()
}
