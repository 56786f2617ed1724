package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/** The legacy gamer credentials of a profile. */
interface LegacyProfileFields {
    val gamerAccessToken: NetflixResult<String>
    val gamerProfileId: NetflixResult<String>
}
