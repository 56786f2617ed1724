/*
 * Maps a presence status to a player status: online to Available, offline to Away.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

fun PresenceStatus.toPlayerStatus() =
    when (this) {
        PresenceStatus.ONLINE -> PlayerStatus.Available
        PresenceStatus.OFFLINE -> PlayerStatus.Away
    }
