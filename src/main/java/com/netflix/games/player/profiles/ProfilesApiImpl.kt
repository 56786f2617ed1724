/*
 * Answers getCurrentProfile straight from the NetflixProfileStore, and supplies LoggingContext
 * with the given GameLogger and a tag computed on each read.
 */
package com.netflix.games.player.profiles

import app.profiles.NetflixProfileStore
import app.profiles.ProfileServiceImpl
import com.netflix.games.NetflixResult
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import core.GameLogger

/** The game's entry to profiles: the current profile comes from the profile store. */
class ProfilesApiImpl(
    private val profileStore: NetflixProfileStore,
    private val profileService: ProfileServiceImpl,
    logger: GameLogger
) : ProfilesApi, LoggingContext {
    override val logger: Logger = logger
    /**
     * The getter runs PlayerId.decrypt on every read instead of storing the result.
     */
    override val tag: String
        get() = PlayerId.decrypt("")

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> = profileStore.getCurrentProfile()
}
