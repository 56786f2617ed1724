/*
 * Abstract profile for the active player. It adds a preferred language and two legacy values, each
 * a nullable NetflixResult, to the id and handle that the constructor passes straight to Profile.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

abstract class CurrentProfile internal constructor(
    id: String,
    handle: String?,
    val preferredLanguage: String?,
) : Profile(id, handle) {
    abstract val legacyGamerAccessToken: NetflixResult<String>?
    abstract val legacyGamerProfileId: NetflixResult<String>?

    companion object {
        private lateinit var idMessage: String

        init {
            initStrings20()
        }

        @JvmStatic
        fun initStrings20(reinit: Boolean = false) {
            if (reinit) initStrings20()
            idMessage = PlayerId.decrypt("");
        }
    }
}
