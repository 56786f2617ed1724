/*
 * Implements the access API by forwarding each call to an AccessUi. Methods that take a callback
 * launch a coroutine on this scope's context (Dispatchers.IO by default), run the ui call there,
 * then switch to Dispatchers.Main to hand the result to the callback. Button and event-handler
 * methods call the ui directly on the caller's thread. initialize and refresh are suspend
 * functions and must be called from a coroutine.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.a.ResultMapper
import com.netflix.games.a.Transport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The class is its own CoroutineScope, so every launch below uses coroutineContext unless it names
 * a dispatcher.
 */
internal class AccessClientImpl(
    val ui: AccessUi,
    private val transport: Transport,
    private val name: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ResultMapper, AccessApi, CoroutineScope {

    private val mutex = Mutex()

    suspend fun initialize() {
        ui.initialize()
    }

    override fun clientName(): String = name

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch {
            // Only this method passes the ui result through convert() before delivery; the other
            // callback methods hand it over unchanged.
            val result = ui.fetchAuthorizationCode()
                .convert()

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
        launch {
            val result = ui.playerTransferInfo()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        ui.hideButton(activity)
    }

    override fun presentUpgradeMembership() {
        // This call runs wholly on Main, since there is no result to deliver afterwards.
        launch(Dispatchers.Main) {
            ui.showUpgradeMembership()
        }
    }

    override fun registerEventHandler(handler: EventHandler) {
        ui.addEventHandler(handler)
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            // This passes false, while the deprecated showNetflixAccessUIIfNecessary passes true
            // and discards the result.
            val result = ui.fetchPlayerAccess(false)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun transport(): Transport = transport

    suspend fun refresh() {
        ui.refresh()
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // With no location given, the button goes to TopRight.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        ui.showButton(activity, location)
    }

    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    override fun showNetflixAccessUIIfNecessary() {
        launch {
            ui.fetchPlayerAccess(true)
        }
    }

    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {
        launch {
            val result = ui.requestParentalGate()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun unregisterEventHandler(handler: EventHandler) {
        ui.removeEventHandler(handler)
    }
}
