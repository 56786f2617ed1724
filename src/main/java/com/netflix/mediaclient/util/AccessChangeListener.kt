package com.netflix.mediaclient.util

import android.content.Intent
import android.net.Uri
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

/** Where a game chosen in the menu's discovery page is opened. */
object AccessChangeListener {
    @JvmField
    val gameDetails = GameDetailsOpener()

    class GameDetailsOpener {
        /** The game's details page. */
        fun open(activity: NetflixActivity, gameId: Int, sharedMetadataUUID: String, unifiedEntityId: String) {
            GdpActivity.startGdpActivity(activity, NetflixActivitySessionKeyGenerator.generate(sharedMetadataUUID), gameId)
        }

        /** The game itself when it is installed, else its universal link, else its store page. */
        fun open(activity: NetflixActivity, gamePackageName: String, sharedMetadataUUID: String, universalDeeplink: String?) {
            val intent = activity.packageManager.getLaunchIntentForPackage(gamePackageName)
                ?: universalDeeplink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
                ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$gamePackageName"))
            activity.startActivity(intent)
        }
    }
}
