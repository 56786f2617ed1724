package com.netflix.mediaclient.util

import android.content.Context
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

    /**
     * A link chosen on the discovery page (a deep link into an app or a web page), opened by the
     * system. The session id and tracking id were logged with the selection, before opening.
     */
    fun openLink(context: Context, url: String, sessionId: String, trackingId: Int?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A game's link from the discovery page: its store or universal link, opened like [openLink]. */
    fun openGame(context: Context, url: String, sessionId: String, trackingId: Int?) =
        openLink(context, url, sessionId, trackingId)

    /** A game chosen on the discovery page: its details page, when shown from the menu's activity. */
    fun openGame(context: Context, gameId: Int, sessionId: String, unifiedEntityId: String) {
        (context as? NetflixActivity)?.let { gameDetails.open(it, gameId, sessionId, unifiedEntityId) }
    }
}
