package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The profile playing now, as the user agent holds it. */
interface ProfileStore {
    fun getCurrentProfile(): NetflixResult<CurrentProfile>
    fun setPreferredLanguage(language: String)
}
