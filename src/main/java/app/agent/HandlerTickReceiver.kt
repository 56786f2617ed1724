/*
 * Restarts the platform's connectivity task whenever a broadcast arrives. It removes any queued
 * run of the task from the platform handler and posts the task again with a 1000 ms delay.
 * Broadcasts that arrive within that second keep pushing the run back, so the task runs once, one
 * second after the last broadcast.
 */
package app.agent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformImpl

class HandlerTickReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {
    companion object {
        lateinit var msgTickLog: String
        lateinit var logTag: String
        lateinit var handlerName: String
        lateinit var contextParamName: String
        lateinit var intentParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            msgTickLog = StringDecoder.decode("")
            handlerName = StringDecoder.decode("")
            intentParamName = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            contextParamName = StringDecoder.decode("")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.info(logTag, msgTickLog)
        platform.handler.removeCallbacks(platform.connectivityTask)
        platform.handler.postDelayed(platform.connectivityTask, 1000)
    }
}
