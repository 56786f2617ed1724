package com.netflix.mediaclient.ui.menu

import app.agent.AgentNames

/**
 * Which page the menu opens on, before or after play.
 */
enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY;

    /** The server page this menu shows, a setting (discovery.page.<NAME>). */
    val path: String get() = AgentNames.setting("discovery.page.$name")
}
