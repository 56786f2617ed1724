package com.netflix.mediaclient.ui.menu

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected

/** The game menu's own log events, for the game play session it was opened in. */
class MenuCL(private val gamePlaySessionId: String?) {
    fun logAchievementsTapped() {
        Logger.INSTANCE.logEvent(Selected(AppView.achievementsList, AppView.netflixGameMenu, CommandValue.SelectCommand, null))
    }
}
