/*
 * Opens the social modal for a given player when the HEADLESS_SHOW_SOCIAL_ACTION_SHEET broadcast
 * arrives.
 */
package com.netflix.games.internal.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatform

object SocialCommands : HeadlessCommand("nf_SocialCommands") {
    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // The "playerGuid" extra is required; a missing extra throws a NullPointerException before
        // showSocialModal is called.
        val playerGuid = intent.getStringExtra("playerGuid")!!
        NetflixGames.getInstance().socialApi.showSocialModal(playerGuid)
    }

    override fun intentFilters() = listOf(
        IntentFilter("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET")
    )
}
