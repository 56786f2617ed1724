package com.netflix.games.social

/** Which social features the game has: friends and presence, blocking, reporting. */
interface SocialSettings {
    /** Friends, presence and the social panel. */
    fun diff(): Boolean

    /** Blocking and the blocked list. */
    fun putMetric(): Boolean

    /** Reporting a player. */
    fun CompositeMetrics(): Boolean
}
