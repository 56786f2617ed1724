/*
 * Static factories for ProfileResult: one wraps an error code in a NetflixError with no profile,
 * the other wraps a profile with no error.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Error as NetflixError
import kotlin.jvm.JvmStatic

@Suppress("unused", "MemberVisibilityCanBePrivate")
object ProfileResultUtils {
    @JvmStatic
    fun profileResultError(errorCode: Int): ProfileResult {
        return ProfileResult(null, NetflixError(errorCode))
    }

    @JvmStatic
    fun profileResultSuccess(profile: Profile): ProfileResult {
        return ProfileResult(profile, null)
    }
}
