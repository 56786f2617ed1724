package com.netflix.games

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Values shared by the SDK's clients. */
object Constants {
    /** How long a network request of a client may take. */
    val NETWORK_TIMEOUT: Duration = 30.seconds
}
