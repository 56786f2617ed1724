/*
 * A current profile holding plain ucid, handle and language values. Both legacy gamer values are
 * requested from legacyCredentials on every call: the token through set() and the profile id
 * through CompositeMetrics().
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * Current profile whose legacy gamer credentials are read from [legacyCredentials].
 */
public class getMetric(
    ucid: String,
    fullHandle: String?,
    gamePreferredLanguage: String?,
    private val legacyCredentials: set
) : CurrentProfile(ucid, fullHandle, gamePreferredLanguage) {
  override fun getLegacyGamerAccessToken(): NetflixResult<String> = legacyCredentials.set()

  override fun getLegacyGamerProfileId(): NetflixResult<String> = legacyCredentials.CompositeMetrics()
}
