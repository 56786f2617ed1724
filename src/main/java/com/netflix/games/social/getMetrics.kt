package com.netflix.games.social

import com.netflix.games.Error

/** Builds the per-player entries of a presence lookup. */
object getMetrics {
    @JvmStatic
    fun getMetric(info: PresenceInfo): PresenceInfoResult = PresenceInfoResult(info, null)

    @JvmStatic
    fun getMetric(code: Int): PresenceInfoResult = PresenceInfoResult(null, Error(code))
}
