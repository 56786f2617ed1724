/*
 * Base profile holding a player id and an optional handle. Its equals compares both fields against
 * any Profile, subclasses included.
 */
package com.netflix.games.player.profiles

open class Profile internal constructor(val playerId: String, val handle: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is Profile) return false

        if (playerId != other.playerId) return false
        if (handle != other.handle) return false

        return true
    }

    override fun hashCode(): Int {
        var res = playerId.hashCode()
        // A null handle adds 0, so the hash stays consistent with equals, which treats two null
        // handles as equal.
        res = 31 * res + if (handle == null) 0 else handle.hashCode()
        return res
    }

    companion object {
        private lateinit var playerIdMessage: String

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(reinit: Boolean = false) {
            if (reinit) initStrings()
            playerIdMessage = PlayerId.decrypt("");
        }
    }
}
