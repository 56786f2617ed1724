/*
 * Base for commands triggered by broadcasts. register builds one receiver for all of a subclass's
 * filters and runs each received intent in a coroutine on the given dispatcher. Subclasses supply
 * the filters and the suspending handler, and a platform readiness check runs before every handle
 * call.
 */
package com.netflix.games.internal.a

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class HeadlessCommand(protected val tag: String) {
    fun register(context: Context, platform: NetflixPlatform, dispatcher: CoroutineDispatcher) {
        Log.diff(tag, "Registering headless command receiver")

        // A new scope is created on each register call and is not cancelled here. Calling register
        // twice adds a second receiver, so every broadcast would be handled twice.
        val scope = CoroutineScope(dispatcher)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // onReceive returns at once and handle runs later on the dispatcher, so with
                // several threads broadcasts can be handled concurrently and out of order.
                scope.launch {
                    // Checked per intent rather than at registration, so broadcasts that arrive
                    // before the platform is ready are dropped, not queued.
                    if (!platform.isReady()) {
                        Log.diff(tag, "Platform couldn't initialize successfully. Headless command won't run.")
                        return@launch
                    }

                    handle(context, platform, intent)
                }
            }
        }

        // The same receiver object is registered once per filter. RECEIVER_EXPORTED lets
        // broadcasts from other apps reach it.
        intentFilters().forEach { filter ->
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        Log.diff(tag, "Finished registering headless command receiver")
    }

    /**
     * Runs only after the readiness check. Exceptions thrown here reach the scope, which has no
     * handler installed in this class.
     */
    protected abstract suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent)
    protected abstract fun intentFilters(): List<IntentFilter>
}
