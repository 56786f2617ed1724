package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * The profile playing now.
 */
interface ProfilesApi {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>
}
