package com.netflix.NGP.IntoTheBreach

import android.app.Activity
import com.netflix.games.NetflixGames
import com.netflix.games.performance.telemetry.NewGameStart
import com.netflix.games.storage.blobs.BlobContainer

/**
 * The game's part, as MainActivity's declarations say the game does it (their bodies are native and not here):
 * after the SDK's start, through NetflixGames, it asks for player access, writes and reads back its cloud slot,
 * logs an in-game event and shows the menu button. Each result goes to [report]. See the README.
 */
class GameExample(private val activity: Activity, private val report: (String) -> Unit) {

    fun run(save: ByteArray) {
        val games = NetflixGames.getInstance()
        games.accessApi.requestPlayerAccess { access ->
            report("player access: ${access.data?.playerId ?: access.error}")
            if (access.data == null) return@requestPlayerAccess
            games.blobStoreApi.writePlayerBlob(SLOT, BlobContainer(save)) { written ->
                report("slot written: ${written.error ?: "ok"}")
                games.blobStoreApi.readPlayerBlob(SLOT) { read ->
                    report("slot read: ${read.data?.blobContainer ?: read.error}")
                }
            }
        }
        games.telemetryApi.logEvent(NewGameStart())
        games.accessApi.showNetflixAccessButton(activity)
        report("menu button shown")
    }

    companion object {
        /** MainActivity's cloud slot. */
        const val SLOT = "slot0"
    }
}
