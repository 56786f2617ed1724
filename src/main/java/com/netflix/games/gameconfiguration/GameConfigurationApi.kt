package com.netflix.games.gameconfiguration

import com.netflix.games.Callback

/**
 * The game's configuration as served for this player.
 */
interface GameConfigurationApi {
    fun getExperimentationPlayerConfig(params: Map<String, String>, callback: Callback<String>)
}
