package com.netflix.games.player.access

/**
 * What the debug commands ask of the access API (AccessCommands): diff checks the player's access
 * now; set forgets the last access the game was told, so the next check is told as new.
 */
interface set {
    suspend fun diff()

    fun set()
}
