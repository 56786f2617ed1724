/*
 * Pairs an optional profile with an optional error; either may be null.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error

public data class ProfileResult(val profile: Profile?, val error: Error?)
