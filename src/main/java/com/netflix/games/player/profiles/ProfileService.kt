package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** Profile requests that go to the server. */
interface ProfileService {
    suspend fun fetchProfiles(playerIds: Set<PlayerId>): NetflixResult<Any?>
    suspend fun setPreferredLanguage(language: String): NetflixResult<Any?>
    suspend fun resetPreferredLanguage(): NetflixResult<Any?>
}
