/*
 * Runs two player-access actions received as broadcast intents without any UI. Each action casts
 * the NetflixGames accessApi to set, calls one method on it, logs, and then broadcasts a matching
 * COMPLETE intent once that call has returned.
 */
package com.netflix.games.internal.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.games.player.access.set
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

object AccessCommands : HeadlessCommand("nf_AccessCommands") {

    /**
     * These filters name exactly the two actions that handle matches on.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            IntentFilter("com.netflix.games.CHECK_PLAYER_ACCESS"),
            IntentFilter("com.netflix.games.RESET_LAST_PLAYER_ACCESS")
        )
    }

    /**
     * An action outside the two cases does nothing and broadcasts nothing. If accessApi is not a
     * set, the cast throws and no COMPLETE broadcast goes out.
     */
    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        when (intent.action) {
            "com.netflix.games.CHECK_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().accessApi as set).diff()
                Log.diff(tag, "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
                // The broadcast is sent only after diff() returns, so a listener sees completion
                // after the check has run.
                context.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
            }
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().accessApi as set).set()
                Log.diff(tag, "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
            }
        }
    }
}
