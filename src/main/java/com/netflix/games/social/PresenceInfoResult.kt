package com.netflix.games.social

import com.netflix.games.Error

/** The presence of one asked-for player, or why it could not be had (-8001 not found, -8002 invalid). */
data class PresenceInfoResult(val presenceInfo: PresenceInfo?, val error: Error?)
