/*
 * Implements SdkUICL as a singleton that reports Netflix access button activity to the shared
 * Logger instance. Show and hide requests carry the game play session id and SDK type from
 * NetflixPlatformProvider, while presentation and selection are logged against the
 * gameNetflixAccessButton view.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.mediaclient.service.NetflixPlatformProvider

object SdkUICLImpl : SdkUICL {
    override fun logHideNetflixAccessButtonApi() {
        // The session id and SDK type are read on each call, so every event carries the provider's
        // values at that moment.
        Logger.INSTANCE.logEvent(NetflixAccessButtonRequest(CommandValue.HideCommand, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }

    override fun logNetflixAccessButtonPresented() {
        Logger.INSTANCE.logEvent(Presented(AppView.gameNetflixAccessButton, false, null))
    }

    override fun logNetflixAccessButtonSelected() {
        // The selection is logged with ViewAccountMenuCommand as its command.
        Logger.INSTANCE.logEvent(Selected(AppView.gameNetflixAccessButton, null, CommandValue.ViewAccountMenuCommand, null))
    }

    override fun logShowNetflixAccessButtonApi() {
        Logger.INSTANCE.logEvent(NetflixAccessButtonRequest(CommandValue.ShowCommand, NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
    }
}
